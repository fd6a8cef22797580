/*
 * List adapter that shows recharge records, one row each with pay type, amount, recharge number
 * and pay time. getView reuses recycled rows through a ViewHolder kept in the view's tag, so the
 * four view lookups run only when a row is first inflated. Pay type codes become display text by
 * matching them against the PayCode values.
 */
package com.qx.wz.qxwz.biz.solution;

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

public class SolutionDetailAdapter extends BaseAdapter {

    private List<RechargeDetailRpc.DataBean> mList;

    public SolutionDetailAdapter(List<RechargeDetailRpc.DataBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks getView for a position.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) {
            // Positions come from the list view within getCount, so they fall inside the list.
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item if the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the item root's layout_* attributes are not
            // applied.
            convertView = Static.INFLATER.inflate(R.layout.item_recharge_detail, null);
            holder.rechargeTypeTv = convertView.findViewById(R.id.recharge_detail_type);
            holder.rechargeAmountTv = convertView.findViewById(R.id.recharge_detail_amount);
            holder.rechargeNumberTv = convertView.findViewById(R.id.recharge_detail_number);
            holder.rechargeTimeTv = convertView.findViewById(R.id.recharge_detail_time);
            convertView.setTag(holder);
        } else {

            // A recycled row already carries its holder in the tag set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeDetailRpc.DataBean bean = mList.get(position);
        if (bean != null) {
            holder.rechargeTypeTv.setText(getPayText(bean.getPayType()));
            // A non-empty amount is formatted through the amount_prefix string resource; a null or
            // empty amount shows as an empty string.
            holder.rechargeAmountTv.setText(TextUtils.isEmpty(bean.getAmount()) ? "" : Static.CONTEXT.getString(R.string.amount_prefix, bean.getAmount()));
            holder.rechargeNumberTv.setText(TextUtils.isEmpty(bean.getRechargeNo()) ? "" : bean.getRechargeNo());
            holder.rechargeTimeTv.setText(TextUtils.isEmpty(bean.getPayTime()) ? "" : bean.getPayTime());
        }
        return convertView;
    }

    /**
     * Returns the display text of the first PayCode whose code equals payType. A null, empty or
     * unrecognised code gives an empty string.
     */
    private String getPayText(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return "";
        } else {
            for (PayCode payCode : PayCode.values()) {
                if (payCode.getPayCode().equals(payType)) {
                    return payCode.getPayText();
                }
            }
            return "";
        }
    }

    static class ViewHolder {
        public TextView rechargeTypeTv;
        public TextView rechargeAmountTv;
        public TextView rechargeNumberTv;
        public TextView rechargeTimeTv;
    }

}
