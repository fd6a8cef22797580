/*
 * Hosts the one-key order information screen. The "informationBundle" comes from the intent on
 * first launch or from the saved state after recreation. Once views are bound, onCreate takes the
 * "info" map from it and builds an OneKeyOrderPresenter around that map and an OrderInfoView.
 * Network and system error overlays are switched by UI events. The retry buttons and a login event
 * hide both overlays and call subscribe again. The presenter is detached on destroy.
 */
package com.qx.wz.qxwz.biz.shopping.onekeyorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoContract;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoView;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

@RootLayout(R.layout.act_orderinfo)
public class OneKeyOrderActivity extends BaseActivity {
    @BindView(R.id.error_netowrk)
    protected View mErrorNet;
    @BindView(R.id.error_system)
    protected View mErrorSystem;
    @BindView(R.id.view)
    protected View mView;
    protected OrderInfoContract.Presenter mPresenter;
    /**
     * Holds the order parameters. It is written back under the same key in onSaveInstanceState, so
     * a recreated activity gets the same map.
     */
    private Bundle informationBundle;
    @BindView(R.id.tv_left)
    protected TextView mTvLeft;
    @BindView(R.id.tv_center)
    protected TextView mTvTitle;


    @Override
    protected void initSavedInstance(Bundle savedInstanceState) {

        /*判断是否有跳转数据传入*/
        if (savedInstanceState == null) {
            /*第一次进入activity*/
            informationBundle = getIntent().getBundleExtra("informationBundle");
            Logger.d(TAG, "getIntent");
        } else {
            /*恢复activity数据*/
            informationBundle = savedInstanceState.getBundle("informationBundle");
            Logger.d(TAG, "savedInstanceState");
        }
    }

    @AfterViews
    void onCreate() {
        OrderInfoView orderInfoView = new OrderInfoView(this, mView);
        HashMap<String, String> map = null;
        // A missing bundle or "info" entry leaves map null, and that null case calls finish().
        if (informationBundle != null)
            map = (HashMap) informationBundle.getSerializable("info");
        if (map == null) {
            finish();
        }
        // The presenter keeps this map as its request parameters.
        mPresenter = new OneKeyOrderPresenter<>(map);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_order_info));
        mPresenter.attachView(orderInfoView);
        // The merchant code comes from the "MERCHANTCODE" intent extra and is null when the extra
        // is absent.
        mPresenter.updateMerchantCode(getIntent().getStringExtra("MERCHANTCODE"));
        // The retry paths below call subscribe again on this same presenter.
        mPresenter.subscribe();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the bundle before calling super, so it is in outState along with the framework
        // state.
        outState.putBundle("informationBundle", informationBundle);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        // Hides both overlays before subscribing again, so a new error event can show the right
        // one.
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        /*判断网络状态和后台状态*/
        if (even instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.subscribe();
        } else if (even instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches and clears the presenter only if one was created.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
