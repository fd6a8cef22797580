/*
 * Used-coupons tab: prepareGetData sets mStatus to 3, and after the base item refresh it applies
 * the invalid background and greys the condition text.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.qxwz.R;

/**
 * description: 已使用
 */
public class UsedCouponsFragment extends CouponsFragment{

	@Override
	public void prepareGetData(){
		mStatus = 3;
	}

	@Override
	protected void refreshItem(CouponsFragment.ViewHolder holder) {
		super.refreshItem(holder);
		holder.llRootView.setBackgroundResource(R.drawable.coupon_item_invalid_bg);
		holder.tvCondition.setTextColor(getResources().getColor(R.color.gray_bdbdbd));
	}
}
