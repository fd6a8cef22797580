/*
 * Binds a timed-out recharge row. On top of the shared fields it adds only the transfer-content
 * line, shown with the record's pay code when one exists and hidden otherwise.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.viewholder.SmartViewHolder;

public class OverTimeRechargeHolder extends BaseRechargeViewHolder {

    public OverTimeRechargeHolder(Context context, SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
        super(context, holder, model, position);
    }

    /**
     * Requires a non-null record with a non-empty pay code.
     */
    private boolean isShowPayCode(RechargeRecordRpc.DataBean rechargeRecord) {
        return ObjectUtil.nonNull(rechargeRecord) && !TextUtils.isEmpty(rechargeRecord.getPayCode());
    }

    @Override
    protected void setUpView(SmartViewHolder holder, RechargeRecordRpc.DataBean rechargeRecord, int position) {
        TextView remittanceTv = (TextView) holder.findViewById(R.id.remittance_tv);
        if (isShowPayCode(rechargeRecord)) {
            remittanceTv.setVisibility(View.VISIBLE);
            remittanceTv.setText(mContext.getString(R.string.transfer_content, rechargeRecord.getPayCode()));
        } else {
            // Hidden explicitly so a recycled row does not show the code of a record it displayed
            // before.
            remittanceTv.setVisibility(View.GONE);
        }
    }
}
