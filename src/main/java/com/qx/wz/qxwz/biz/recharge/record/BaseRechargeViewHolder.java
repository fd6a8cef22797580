/*
 * Binds the fields every recharge-record row has (recharge number, creation time, amount due and
 * total amount) into a list item, then passes the same holder and record to a subclass hook for
 * fields that depend on the record's status. All binding happens during construction: the
 * constructor stores the context and calls setUpBaseView, which calls setUpView last.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.view.viewholder.SmartViewHolder;

public abstract class BaseRechargeViewHolder {
    public Context mContext;

    public BaseRechargeViewHolder(Context context, SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
        // Assigned before binding because subclass setUpView code reads mContext while this
        // constructor is still running.
        this.mContext = context;
        setUpBaseView(holder, model, position);
    }

    public void setUpBaseView(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
        TextView rechargeNumberTv = (TextView) holder.findViewById(R.id.recharge_number_tv);
        TextView createTimesTv = (TextView) holder.findViewById(R.id.create_times_tv);
        TextView shouldRechargeAmountTv = (TextView) holder.findViewById(R.id.should_recharge_amount_tv);
        TextView grandRechargeAmountTv = (TextView) holder.findViewById(R.id.grand_recharge_amount_tv);

        // With a null model the four texts are left as they are, but setUpView is still called and
        // receives the null.
        if (model != null) {
            rechargeNumberTv.setText(TextUtils.isEmpty(model.getRechargeNo()) ? "" : model.getRechargeNo());
            createTimesTv.setText(TextUtils.isEmpty(model.getCreated()) ? "" : model.getCreated());
            // Missing amounts fall back to "0.00", while a missing number or time shows an empty
            // string.
            shouldRechargeAmountTv.setText(TextUtils.isEmpty(model.getAmount()) ? "0.00" : model.getAmount());
            grandRechargeAmountTv.setText(TextUtils.isEmpty(model.getTotalAmount()) ? "0.00" : model.getTotalAmount());
        }

        setUpView(holder, model, position);
    }

    abstract void setUpView(SmartViewHolder holder, RechargeRecordRpc.DataBean rechargeRecord, int position);
}
