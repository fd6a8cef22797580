/*
 * Screen for a free product trial. Once the views are bound, it builds an OrderTryPresenter for
 * the product id, attaches an OrderTryView and starts loading. Submitting a trial first asks
 * FreeTryManager for the user's auth info. The answer arrives as an event in onEventOnUI, which
 * either submits through OrderTryDataRepository or opens the auth screen with request code 1002.
 * Login and error events reload the page or switch between the network and system error views, and
 * auth results come back to the presenter through onActivityResult.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.qxwz.bean.auth.EventFtGoAuth;
import com.qx.wz.qxwz.bean.auth.EventFtSubmit;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.util.freetry.FreeTryManager;
import com.qx.wz.utils.ObjectUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 免费试用页：extra PRODUCTID（int）为试用的产品，需登录。
 */
@Route(path = "/qxwz/shopping/ordertry/ordertryactivity", name = "免费试用", extras = 1000)
@RootLayout(R.layout.act_order_try_sv)
public class OrderTryActivity extends BaseActivity {

    /**
     * onEventOnUI shows the two error overlays one at a time, and both are hidden before any
     * reload.
     */
    @BindView(R.id.error_netowrk)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    /**
     * Set to null in onDestroy, which is why onActivityResult checks it first.
     */
    private OrderTryPresenter mPresenter;
    private FreeTryManager mFreeTryManager;

    /**
     * A missing or non-positive PRODUCTID gives a null pid, and the presenter then shows its
     * empty-product toast instead of loading.
     */
    @AfterViews
    void onCreate() {
        int productId = getIntent().getIntExtra("PRODUCTID", -1);
        // For example, an extra of 42 gives pid "42".
        String pid = productId > 0 ? String.valueOf(productId) : null;
        mFreeTryManager = new FreeTryManager(this);
        // 提交试用前先查试用资格: EventFtSubmit 才提交，EventFtGoAuth 去实名认证
        mPresenter = new OrderTryPresenter(pid) {
            @Override
            public void submitOrderTry(OrderTry orderTry) {
                // The OrderTry argument is not sent here. When EventFtSubmit arrives, onEventOnUI
                // reads it back from getOrderTry() instead.
                mFreeTryManager.getUserAuthInfo();
            }
        };
        OrderTryView view = new OrderTryView(this, mView, mPresenter);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.order_try_bt_free));
        // The view is attached before subscribe, so the first load has somewhere to report.
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    /**
     * Both retry buttons hide both error views and load again.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    /**
     * The auth screens opened from this page (1002 / 1003) return here; the presenter reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.result(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.subscribe();
        } else if (event instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (event instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        } else if (event instanceof EventFtSubmit && ObjectUtil.nonNull(mPresenter.getOrderTry())) {
            new OrderTryDataRepository().submit(this, String.valueOf(mPresenter.getOrderTry().getGoodsId()), mPresenter);
        } else if (event instanceof EventFtGoAuth) {
            // Opens the auth screen tagged with the "freetrial" source.
            AuthApplyActivity.startRouterActivity(this, "freetrial", 1002);
        }
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            // Detached before super.onDestroy, so results that come back later no longer reach the
            // view.
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
