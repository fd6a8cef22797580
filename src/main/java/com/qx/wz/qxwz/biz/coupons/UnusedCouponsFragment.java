/*
 * Unused-coupons tab: prepareGetData sets mStatus to 1, and each item gets the valid-coupon
 * background after the base refresh.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.qxwz.R;

/**
 * description: 未使用
 */
public class UnusedCouponsFragment extends CouponsFragment {

	@Override
	public void prepareGetData(){
		mStatus = 1;
	}

	@Override
	protected void refreshItem(CouponsFragment.ViewHolder holder) {
		super.refreshItem(holder);
		holder.llRootView.setBackgroundResource(R.drawable.coupon_item_valid_bg);
	}
}
