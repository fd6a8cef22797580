/*
 * Lists bank details as label and value rows built from BankInfoBean entries. A null or empty
 * label or value is shown as an empty string, and the value on the last row gets its own color.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.qxwz.R;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoHolder> {
    private List<BankInfoBean> mList;
    private Context            mContext;

    public BankInfoAdapter(List<BankInfoBean> mList){
        this.mList=mList;
    }

    @Override
    public BankInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView=View.inflate(mContext, R.layout.item_recycleview_bank_info,null);
        return new BankInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BankInfoHolder holder, int position) {
        BankInfoBean bankInfoBean=mList.get(position);
        if (bankInfoBean!=null){
            holder.mBankInfoDescTv.setText(TextUtils.isEmpty(bankInfoBean.getmBankInfoDesc())?"":bankInfoBean.getmBankInfoDesc());
            holder.mBankInfoContentTv.setText(TextUtils.isEmpty(bankInfoBean.getmBankInfoContent())?"":bankInfoBean.getmBankInfoContent());

            // Only the last position gets color_f06e00; with four entries that is position 3.
            // Every other row is set back to color_333333 explicitly because holders are recycled.
            if (position==mList.size()-1){
                //最后一项单独设置颜色
                holder.mBankInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
            }else{
                holder.mBankInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList==null?0:mList.size();
    }
}
