/*
 * Runs the order-confirmation screen for one merchant code. It wires an OrderInfoView and an
 * OrderInfoPresenter together, passes on the "MERCHANTCODE" intent extra and starts loading. Two
 * overlays, one for network errors and one for system errors, are shown and hidden in response to
 * bus events. The retry buttons and a login event hide both overlays and call subscribe() again.
 * onDestroy detaches the presenter and drops it.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_orderinfo)
public class OrderInfoActivity extends BaseActivity {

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

    private OrderInfoPresenter mPresenter;

    /**
     * The order of steps matters. The view must be attached and the merchant code stored before
     * subscribe(), because subscribe() does nothing without an attached view and queries with the
     * stored code. If the extra is absent, the stored code is null.
     */
    @AfterViews
    void onCreate() {
        OrderInfoView view = new OrderInfoView(this, mView);
        mPresenter = new OrderInfoPresenter();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_order_info));
        mPresenter.attachView(view);
        Intent intent = getIntent();
        String merchantCode = intent.getStringExtra("MERCHANTCODE");
        mPresenter.updateMerchantCode(merchantCode);
        mPresenter.subscribe();
    }

    /**
     * Both retry buttons share this handler. It clears whichever overlay is showing, then reloads
     * through subscribe().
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
     * A login event reloads the order, as a retry does. Each error event shows its own overlay and
     * hides the other, so at most one is visible at a time. Other event types are ignored.
     */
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
        }
    }

    @Override
    public void onDestroy() {
        // The null guard keeps a second call from detaching twice, since the presenter is cleared
        // after its first detach.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
