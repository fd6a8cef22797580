/*
 * Binds four views of the rebate-order screen onto the target's fields, looking each one up by id
 * and checking it against the expected type. A missing view or a view of another type fails at
 * bind time. Unbind clears the fields again. The binding can only be used once, because the first
 * unbind drops the stored target and a second call then throws.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerRewardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 合伙人返点订单View视图绑定ViewBinding
 * 提成
 */
public final class PartnerRebateOrderView_ViewBinding implements Unbinder {
  private PartnerRebateOrderView target;

  @UiThread
  public PartnerRebateOrderView_ViewBinding(PartnerRebateOrderView target, View source) {
    this.target = target;

    // The string is the field description that ButterKnife puts in its error message when a lookup
    // fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.partner_reward_view, "field 'mRewardView'", PartnerRewardView.class);
  }

  @Override
  public void unbind() {
    PartnerRebateOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes the check above fire on a
    // repeated unbind.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mRewardView = null;
  }
}
