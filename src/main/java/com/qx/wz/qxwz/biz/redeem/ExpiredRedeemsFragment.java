/*
 * Shows the expired redeem codes: it sets the list status to expired and paints every row with the
 * invalid background after the base binding.
 */
package com.qx.wz.qxwz.biz.redeem;

import com.qx.wz.qxwz.R;

public class ExpiredRedeemsFragment extends RedeemsFragment {

    @Override
    public void prepareGetData() {
        mStatus = REDEEMS_STATUS_EXPIRED;
    }

    @Override
    protected void refreshItem(ViewHolder holder) {
        super.refreshItem(holder);
        holder.llRootView.setBackgroundResource(R.drawable.redeem_item_invalid_bg);
    }
}
