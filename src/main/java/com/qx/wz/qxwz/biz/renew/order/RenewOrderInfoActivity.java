/*
 * Runs the renewal order-confirmation screen. It reads the service id, names, buy type and
 * quantity from the launch Intent, builds a RenewOrderInfoView over the bound content view, and
 * creates a RenewOrderInfoPresenter, then attaches and subscribes the presenter, which starts the
 * settlement query. Network and system error panels are switched by events arriving in
 * onEventOnUI, and their retry buttons re-run the query. Results from the redeem screen, opened
 * with request code 1, return through onActivityResult and are passed on to the presenter and
 * view.
 */
package com.qx.wz.qxwz.biz.renew.order;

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
import com.qx.wz.utils.StringUtil;

@RootLayout(R.layout.act_renew_orderinfo)
public class RenewOrderInfoActivity extends BaseActivity {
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

    private RenewOrderInfoPresenter mPresenter;
    private RenewOrderInfoView mRenewOrderInfoView;

    @AfterViews
    void onCreate() {
        // With the window background cleared, only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);
        final Intent intent = getIntent();
        // -1 is used when the launch Intent carries no service id.
        final long siId = intent.getLongExtra("EXPAND_SIID", -1);
        final String dskNames= intent.getStringExtra("SERVICE_DSK");
        final String buyType = intent.getStringExtra("EXPAND_BUYTYPE");
        // The quantity arrives as a string extra and is converted with StringUtil.string2Int
        // before being passed to the presenter.
        final int buyTotalQuantity = StringUtil.string2Int(intent.getStringExtra("EXPAND_BUYTOTALQUANTITY"));
        mRenewOrderInfoView = new RenewOrderInfoView(this, mView);
        mPresenter = new RenewOrderInfoPresenter(this, siId, dskNames, buyType, buyTotalQuantity);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_order_info));
        // subscribe calls initView on the attached view, so attachView has to run first.
        mPresenter.attachView(mRenewOrderInfoView);
        mPresenter.subscribe();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.queryOrderInfo();
    }

    @OnClick(R.id.tv_left)
    public void close(View v){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!ObjectUtil.isNull(data)){
            // Request code 1 is the one RenewOrderInfoPresenter.redeemClick uses to open the
            // redeem screen.
            if(requestCode == 1){
                final String couponNo = data.getStringExtra("couponNo");
                // Each extra is handled on its own, and a blank or absent one is skipped, so a
                // result may update the coupon, the redeem number, the label, or any mix of them.
                if(StringUtil.isNotBlank(couponNo)){
                    mPresenter.updateCouponId(couponNo);
                }
                final String redeemNo = data.getStringExtra("redeemNo");
                if(StringUtil.isNotBlank(redeemNo)){
                    mPresenter.updateRedeemNo(redeemNo);
                }
                final String redeemTitle = data.getStringExtra("redeemTitle");
                if(StringUtil.isNotBlank(redeemTitle)){
                    mRenewOrderInfoView.updateRedeemInfo(redeemTitle);
                }
            }
        }
    }

    @Override
    public void onEventOnUI(EventClass even) {
        // After a login the presenter is subscribed again, which re-initialises the view and
        // queries settlement anew.
        if(even instanceof EventLogin){
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.subscribe();
        } else if(even instanceof EventErrorNetWork) {
            // The two error panels are set so that at most one is visible at a time.
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if(even instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
