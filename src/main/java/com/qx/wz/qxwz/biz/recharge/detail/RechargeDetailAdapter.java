/*
 * Supplies rows for a ListView of recharge records, one row per entry of the list it was given.
 * Rows are inflated once and then reused through a holder stored in the view tag. Each row shows
 * the pay type as display text, the amount with a prefix string, the recharge number and the pay
 * time, and blank values become empty strings. The list is held by reference, so the owner changes
 * it and then calls notifyDataSetChanged.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.shopping.pay.PayCode;
import com.qx.wz.utils.Static;

import java.util.List;

public class RechargeDetailAdapter extends BaseAdapter {

    //数据源
    private List<RechargeDetailRpc.DataBean> mList;

    public RechargeDetailAdapter(List<RechargeDetailRpc.DataBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getItem then returns null.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is attached as the tag. Otherwise the holder from the earlier inflation is
        // reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_recharge_detail, null);

            viewHolder.rechargeTypeTv = (TextView) convertView.findViewById(R.id.recharge_detail_type);
            viewHolder.rechargeAmountTv = (TextView) convertView.findViewById(R.id.recharge_detail_amount);
            viewHolder.rechargeNumberTv = (TextView) convertView.findViewById(R.id.recharge_detail_number);
            viewHolder.rechargeTimeTv = (TextView) convertView.findViewById(R.id.recharge_detail_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RechargeDetailRpc.DataBean bean = mList.get(position);
        // A null entry leaves a recycled row showing its previous contents.
        if (bean != null) {
            viewHolder.rechargeTypeTv.setText(getPayText(bean.getPayType()));
            viewHolder.rechargeAmountTv.setText(TextUtils.isEmpty(bean.getAmount()) ? "" : Static.CONTEXT.getString(R.string.amount_prefix, bean.getAmount()));
            viewHolder.rechargeNumberTv.setText(TextUtils.isEmpty(bean.getRechargeNo()) ? "" : bean.getRechargeNo());
            viewHolder.rechargeTimeTv.setText(TextUtils.isEmpty(bean.getPayTime()) ? "" : bean.getPayTime());
        }


        return convertView;
    }

    static class ViewHolder {
        public TextView rechargeTypeTv;
        public TextView rechargeAmountTv;
        public TextView rechargeNumberTv;
        public TextView rechargeTimeTv;
    }

    /**
     * Returns the text of the PayCode whose code equals payType. A blank payType, or one that
     * matches no PayCode, yields an empty string.
     */
    private String getPayText(String payType) {
        String mPayText = "";
        if (TextUtils.isEmpty(payType)) {
            return mPayText;
        }
        for (PayCode mPayCode : PayCode.values()) {
            if (mPayCode.getPayCode().equals(payType)) {
                mPayText = mPayCode.getPayText();
                break;
            }
        }
        return mPayText;
    }
}
