/*
 * Expired-coupons tab: it requests coupons with COUPONS_STATUS_EXPIRED and greys out every row by
 * applying an invalid background and grey condition text after the base binding.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.qxwz.R;

public class ExpiredCouponsFragment extends CouponsFragment {

    @Override
    public void prepareGetData() {
        mStatus = COUPONS_STATUS_EXPIRED;
    }

    @Override
    protected void refreshItem(ViewHolder holder) {
        super.refreshItem(holder);
        holder.llRootView.setBackgroundResource(R.drawable.coupon_item_invalid_bg);
        holder.tvCondition.setTextColor(getResources().getColor(R.color.gray_bdbdbd));
    }
}
