/*
 * Fills one row of the waiting-for-recharge list. The action button and a bottom panel depend on
 * two facts about the record: whether totalAmount parses to a positive number, and whether a
 * payCode exists. With an amount, the button opens recharge details; without one, it offers to
 * continue paying while remainSeconds is positive. The panel shows the countdown only when there
 * is no amount, and shows the pay code when one exists. Tapping the pay code posts an
 * EventShowBankDialog for some other subscriber to handle.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventShowBankDialog;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailActivity;
import com.qx.wz.qxwz.biz.shopping.pay.OrderType;
import com.qx.wz.qxwz.hybird.paydesk.PayDeskManager;
import com.qx.wz.qxwz.util.TimeTransformUtil;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class WaitRechargeHolder extends BaseRechargeViewHolder {

  public WaitRechargeHolder(Context context, SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
    super(context, holder, model, position);
  }

  private boolean existTotalAmount(RechargeRecordRpc.DataBean model) {
    // An empty or null amount counts as absent, and a non-numeric string makes parseFloat throw.
    // Example: "0.00" gives false and "12.5" gives true.
    return !TextUtils.isEmpty(model.getTotalAmount()) && Float.parseFloat(model.getTotalAmount()) > 0;
  }

  /**
   * The countdown is shown only for records that have no amount.
   */
  private boolean isShowRemainder(RechargeRecordRpc.DataBean model) {
    return !existTotalAmount(model);
  }

  private boolean isShowPayCode(RechargeRecordRpc.DataBean model) {
    return !TextUtils.isEmpty(model.getPayCode());
  }

  @Override
  public void setUpView(SmartViewHolder holder, final RechargeRecordRpc.DataBean model, int position) {
    // A null record returns early and leaves the row's views and listeners as an earlier binding
    // left them.
    if (model == null) {
      return;
    }
    TextView rechargeTv = (TextView) holder.findViewById(R.id.recharge_action_tv);
    LinearLayout bottomLinearLayout = (LinearLayout) holder.findViewById(R.id.bottom_layout);
    LinearLayout remainderRL = (LinearLayout) holder.findViewById(R.id.remainder_linear_ll);
    TextView remainderTv = (TextView) holder.findViewById(R.id.remainder_recharge_times_tv);
    LinearLayout remittanceLL = (LinearLayout) holder.findViewById(R.id.remittance_linear_ll);
    TextView remittanceTv = (TextView) holder.findViewById(R.id.remittance_tv);
    TextView transferTipsTv = (TextView) holder.findViewById(R.id.bank_transfer_tips);
    if (existTotalAmount(model)) {
      rechargeTv.setVisibility(View.VISIBLE);
      rechargeTv.setBackgroundResource(R.drawable.recharge_detail_selector);
      rechargeTv.setTextColor(mContext.getResources().getColor(R.color.color_00A0e9));
      rechargeTv.setText(R.string.recharge_detail_tips);
    } else {
      // Without an amount, the continue button shows only while time remains; otherwise it is
      // INVISIBLE and still takes up its space.
      if (model.getRemainSeconds() > 0) {
        rechargeTv.setVisibility(View.VISIBLE);
        rechargeTv.setBackgroundResource(R.drawable.recharge_continue_selector);
        rechargeTv.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        rechargeTv.setText(R.string.continue_recharge);
      } else {
        rechargeTv.setVisibility(View.INVISIBLE);
      }
    }
    // Four cases: countdown and pay code, countdown only, pay code only with the transfer tip, or
    // neither, which hides the panel. Example: a record with no amount and a payCode takes this
    // first branch.
    if (isShowRemainder(model) && isShowPayCode(model)) {
      bottomLinearLayout.setVisibility(View.VISIBLE);
      remainderRL.setVisibility(View.VISIBLE);
      remittanceLL.setVisibility(View.VISIBLE);
      transferTipsTv.setVisibility(View.GONE);
      if (model.getRemainSeconds() > 0) {
        remainderTv.setText(TimeTransformUtil.formatTime(model.getRemainSeconds()));
      } else {
        // Once the time has run out, a fixed countdown string with every unit at zero is shown.
        remainderTv.setText("0天0小时0分0秒");
      }
      remittanceTv.setText(model.getPayCode());
    } else if (isShowRemainder(model)) {
      bottomLinearLayout.setVisibility(View.VISIBLE);
      remainderRL.setVisibility(View.VISIBLE);
      remittanceLL.setVisibility(View.GONE);
      if (model.getRemainSeconds() > 0) {
        remainderTv.setText(TimeTransformUtil.formatTime(model.getRemainSeconds()));
      } else {
        remainderTv.setText("0天0小时0分0秒");
      }
    } else if (isShowPayCode(model)) {
      bottomLinearLayout.setVisibility(View.VISIBLE);
      remainderRL.setVisibility(View.GONE);
      remittanceLL.setVisibility(View.VISIBLE);
      transferTipsTv.setVisibility(View.VISIBLE);
      remittanceTv.setText(model.getPayCode());
    } else {
      // The record has an amount and no pay code, so the whole panel is hidden.
      bottomLinearLayout.setVisibility(View.GONE);
    }
    rechargeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        // Repeats the existTotalAmount test at tap time, on the record captured for this row.
        if (!TextUtils.isEmpty(model.getTotalAmount()) && Float.parseFloat(model.getTotalAmount()) > 0) {
            RechargeDetailActivity.startActivity(mContext, model.getRechargeNo());
        } else {
            // Without an amount, the tap opens the pay desk for the PREPAY order type with this
            // recharge number.
            PayDeskManager.getInstance().showReactPayDesk(mContext, OrderType.PREPAY.getOrderType(), null, model.getRechargeNo(), null, null);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    remittanceTv.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
          // This holder only posts the event with the pay code; showing the bank dialog depends on
          // a registered subscriber.
          EventBus.getDefault().post(new EventShowBankDialog(model.getPayCode()));
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }

}
