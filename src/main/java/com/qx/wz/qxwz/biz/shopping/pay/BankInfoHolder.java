/*
 * Caches the two TextViews of one RecyclerView row, found by id once in the constructor, so
 * binding code can set a row's description and content text without looking the views up again.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;

public class BankInfoHolder extends RecyclerView.ViewHolder {
    TextView mBankInfoDescTv;
    TextView mBankInfoContentTv;

    public BankInfoHolder(View itemView) {
        super(itemView);
        mBankInfoDescTv = (TextView) itemView.findViewById(R.id.bank_info_desc_tv);
        mBankInfoContentTv = (TextView) itemView.findViewById(R.id.bank_info_content_tv);
    }
}
