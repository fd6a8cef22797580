/*
 * Fills the four view fields of a DistributorsRebateOrderView from a source view and clears them
 * again. The constructor looks up each id under source and casts the result to the field's type,
 * so the layout holding those ids must already be inflated. unbind nulls the fields and may run
 * only once.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsRewardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DistributorsRebateOrderView_ViewBinding implements Unbinder {
  private DistributorsRebateOrderView target;

  @UiThread
  public DistributorsRebateOrderView_ViewBinding(DistributorsRebateOrderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class. The quoted field name goes into that message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.distributors_reward_view, "field 'mRewardView'", DistributorsRewardView.class);
  }

  @Override
  public void unbind() {
    DistributorsRebateOrderView target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mRewardView = null;
  }
}
