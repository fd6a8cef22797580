/*
 * Used-redeem page: prepareGetData sets mStatus to 2, and each item is given the invalid
 * background after the shared refresh runs.
 */
package com.qx.wz.qxwz.biz.redeem;

import com.qx.wz.qxwz.R;

public class UsedRedeemsFragment extends RedeemsFragment {

    @Override
    public void prepareGetData() {
        mStatus = 2;
    }

    @Override
    protected void refreshItem(ViewHolder holder) {
        super.refreshItem(holder);
        holder.llRootView.setBackgroundResource(R.drawable.redeem_item_invalid_bg);
    }
}
