/*
 * Hosts the capacity-expansion order confirmation page. After views are bound, it builds a
 * CapacityConfirmOrderView on mView, attaches it to a new CapacityConfirmOrderPresenter and starts
 * loading with subscribe. Network and system error panels are toggled by bus events. Retry and
 * login both hide the panels and call subscribe again.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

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

/**
 *
 * 【描述】：扩容流程订单确认页面
 */
@RootLayout(R.layout.act_capacity_confirm_order)
public class CapacityConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.error_netowrk)
    View mErrorNet;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.error_system)
    View mErrorSystem;


    private CapacityConfirmOrderPresenter mPresenter;


    @AfterViews
    void onCreate(){
        CapacityConfirmOrderView confirmOrderView = new CapacityConfirmOrderView(this,mView);
        mPresenter = new CapacityConfirmOrderPresenter(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_order_info));
        // Attaching first means the view is in place when subscribe starts loading.
        mPresenter.attachView(confirmOrderView);
        mPresenter.subscribe();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError(){
        // Both retry buttons share this handler; the panels are hidden before the reload starts.
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }
    @OnClick(R.id.tv_left)
    public void close(View v){
        finish();
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
        // A login reloads the page, while each error type shows its own panel and hides the other.
        // Other event types are ignored.
        if(eventClass instanceof EventLogin){
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.subscribe();
        }else if(eventClass instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        }else if(eventClass instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
