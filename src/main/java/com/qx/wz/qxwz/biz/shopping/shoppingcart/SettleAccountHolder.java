/*
 * Caches the four text views and the divider of one settlement row, so SettleAccountAdapter can
 * set their text, click listener and visibility without repeated lookups.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;

/**
 * desc   : SettleAccountHolder
 */

public class SettleAccountHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private because the adapter in the same package writes to them directly.
     */
    TextView mAccountNameTv;
    TextView mAccountNumTv;
    TextView mAccountPriceTv;
    TextView mSettleAccountTv;
    View mBottomLine;

    public SettleAccountHolder(View itemView) {
        super(itemView);
        mAccountNameTv = (TextView) itemView.findViewById(R.id.account_name_tv);
        mAccountNumTv = (TextView) itemView.findViewById(R.id.account_num_tv);
        mAccountPriceTv = (TextView) itemView.findViewById(R.id.account_price_tv);
        mSettleAccountTv = (TextView) itemView.findViewById(R.id.settle_account_tv);
        mBottomLine = itemView.findViewById(R.id.bottom_line);
    }
}
