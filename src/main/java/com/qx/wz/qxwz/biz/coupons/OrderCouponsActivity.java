/*
 * Screen that shows coupons handed over by the launching intent. It reads the list under
 * "COUPON_LIST" and a coupon number under "COUPON_NO", and passes both to an OrderCouponsView
 * built on mView. That view is then attached to an OrderCouponsPresenter before subscribe is
 * called, while the left title button closes the screen.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;

import java.util.ArrayList;

@RootLayout(R.layout.act_order_coupons)
public class OrderCouponsActivity extends QxwzBaseActivity {

    private OrderCouponsView mCouponView;
    private OrderCouponsPresenter mPresenter;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    private ArrayList<CouponsApplyInfo> mCouponList;

    @AfterViews
    void onCreate() {
        // The launching intent must carry extras, since both keys are read from them without a
        // check.
        Bundle extras = getIntent().getExtras();
        mCouponList = extras.getParcelableArrayList("COUPON_LIST");
        String couponNo = extras.getString("COUPON_NO");
        Logger.d("couponNo : " + couponNo);
        mCouponView = new OrderCouponsView(this, mView, mCouponList, couponNo);
        mPresenter = new OrderCouponsPresenter<>();

        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.coupon_title));

        // attachView must come before subscribe so that the presenter has a view to drive.
        mPresenter.attachView(mCouponView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reached through the debounced listener set up in OrderCouponsActivity_ViewBinding.
     */
    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }
}
