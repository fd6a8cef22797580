/*
 * Coupon-picking screen view for an order. The constructor keeps the context, root view, coupon
 * list and preselected coupon number, and initView, called from the presenter's subscribe, shows
 * the right-hand text and fills the list through an adapter seeded with that number. Tapping that
 * text returns an empty coupon choice to the calling activity, and getSelectCoupon reads the
 * adapter's current choice.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;

public class OrderCouponsView extends OrderCouponContract.View {
    private Context mContext;
    private ArrayList<CouponsApplyInfo> mList;
    private String mCouponNo;
    private CouponApplyInfoAdapter mAdapter;
    private CouponsContract.Presenter mPresenter;

    /**
     * Both views are set by OrderCouponsView_ViewBinding, and initView needs them already bound.
     */
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.order_coupon_list)
    ListView mCouponListView;

    public OrderCouponsView(Context context, View view, ArrayList<CouponsApplyInfo> couponsList,String couponNo) {
        mContext = context;
        setView(view);
        mList = couponsList;
        mCouponNo = couponNo;
    }

    @Override
    public void initView() {

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.coupon_donot_use);

        mAdapter = new CouponApplyInfoAdapter(mContext,mList,mCouponNo);
        mCouponListView.setAdapter(mAdapter);

    }

    /**
     * Sends RESULT_OK with a null COUPON_INFO extra to mean no coupon; if the context is not an
     * Activity, nothing happens.
     */
    @OnClick(R.id.tv_right)
    public void unChoose(){
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelable("COUPON_INFO",null);
        intent.putExtras(bundle);
        if (ObjectUtil.nonNull(mContext) && mContext instanceof Activity){
            ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
            ((Activity)mContext).finish();
        }
    }

    /**
     * Returns null until initView has built the adapter.
     */
    public String getSelectCoupon(){
        if (mAdapter != null){
            return mAdapter.getmCouponNo();
        }
        return null;
    }
}
