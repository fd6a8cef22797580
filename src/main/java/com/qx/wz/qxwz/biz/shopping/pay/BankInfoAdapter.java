/*
 * Shows BankInfoBean rows as description and content pairs in a RecyclerView, inflating
 * item_recycleview_bank_info for each holder. The content of the last row is highlighted in a
 * different color from the others.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoHolder>{

    private List<BankInfoBean> mList;
    private Context mContext;

    public BankInfoAdapter(List<BankInfoBean> list) {
        this.mList = list;
    }

    @Override
    public BankInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent when a holder is created and is reused in
        // onBindViewHolder for colors.
        mContext = parent.getContext();
        View itemView = View.inflate(mContext, R.layout.item_recycleview_bank_info, null);
        return new BankInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BankInfoHolder holder, int position) {
        BankInfoBean bean = mList.get(position);
        if (bean != null) {
            holder.mBankInfoDescTv.setText(TextUtils.isEmpty(bean.getmBankInfoDesc()) ? "" : bean.getmBankInfoDesc());
            holder.mBankInfoContentTv.setText(TextUtils.isEmpty(bean.getmBankInfoContent()) ? "" : bean.getmBankInfoContent());
            // With three items, position 2 gets color_f06e00 and positions 0 and 1 get
            // color_333333; each non-null row sets a color, so a recycled holder does not carry
            // the highlight to another row.
            if (position == mList.size() - 1) {
                holder.mBankInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
            } else {
                holder.mBankInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

}
