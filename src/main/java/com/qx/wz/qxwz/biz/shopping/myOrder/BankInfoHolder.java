/*
 * Caches the label and content text views of one bank detail row for BankInfoAdapter.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;

public class BankInfoHolder extends RecyclerView.ViewHolder {
    TextView mBankInfoDescTv;
    TextView mBankInfoContentTv;
    public BankInfoHolder(View itemView) {
        super(itemView);
        mBankInfoDescTv=(TextView)itemView.findViewById(R.id.bank_info_desc_tv);
        mBankInfoContentTv=(TextView)itemView.findViewById(R.id.bank_info_content_tv);
    }
}
