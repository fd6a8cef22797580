/*
 * Binds a completed recharge row on top of the shared fields. Its action text opens the recharge
 * detail screen for the record's number. A transfer-content line appears only when the record has
 * a pay code.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CompleteRechargeHolder extends BaseRechargeViewHolder {

    public CompleteRechargeHolder(Context context, SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
        super(context, holder, model, position);
    }

    /**
     * True only for a non-null record whose pay code is non-empty. A null or empty code hides the
     * remittance line.
     */
    private boolean isShowPayCode(RechargeRecordRpc.DataBean rechargeRecord) {
        return ObjectUtil.nonNull(rechargeRecord) && !TextUtils.isEmpty(rechargeRecord.getPayCode());
    }

    @Override
    public void setUpView(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
        TextView rechargeAction = (TextView) holder.findViewById(R.id.recharge_action_tv);
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always opens the record it currently shows.
        rechargeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                RechargeDetailActivity.startActivity(mContext, model.getRechargeNo());
                // Reports the click to the Sensors analytics SDK after the detail screen has been
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView remittanceTv = (TextView) holder.findViewById(R.id.remittance_tv);
        if (isShowPayCode(model)) {
            remittanceTv.setVisibility(View.VISIBLE);
            // The pay code is formatted into the transfer_content string resource.
            remittanceTv.setText(mContext.getString(R.string.transfer_content, model.getPayCode()));
        } else {
            // GONE rather than INVISIBLE, so the line takes no space and a recycled row does not
            // keep an earlier record's code.
            remittanceTv.setVisibility(View.GONE);
        }
    }
}
