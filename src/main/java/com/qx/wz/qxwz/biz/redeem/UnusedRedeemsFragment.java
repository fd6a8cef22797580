/*
 * Unused-redeem page: prepareGetData sets mStatus to 1, and each item is given the valid
 * background after the shared refresh runs.
 */
package com.qx.wz.qxwz.biz.redeem;

import com.qx.wz.qxwz.R;

public class UnusedRedeemsFragment extends RedeemsFragment {

    @Override
    public void prepareGetData() {
        mStatus = 1;
    }

    @Override
    protected void refreshItem(ViewHolder holder) {
        super.refreshItem(holder);
        holder.llRootView.setBackgroundResource(R.drawable.redeem_item_valid_bg);
    }
}
