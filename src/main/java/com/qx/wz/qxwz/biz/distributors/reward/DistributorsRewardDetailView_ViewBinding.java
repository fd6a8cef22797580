/*
 * Binds the amount view, list and empty-state stub of DistributorsRewardDetailView from a given
 * root view, and sends clicks on the right title icon to doShowQxParterIntroduction. unbind nulls
 * those fields, removes the listener and throws if called a second time.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.views.RewordAmountView;

public final class DistributorsRewardDetailView_ViewBinding implements Unbinder {
  private DistributorsRewardDetailView target;

  private View ivRightView;

  @UiThread
  public DistributorsRewardDetailView_ViewBinding(final DistributorsRewardDetailView target,
      View source) {
    this.target = target;

    View view;
    target.mRewordAmountView = Utils.findRequiredViewAsType(source, R.id.rav_rewordamountview, "field 'mRewordAmountView'", RewordAmountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    // The icon is looked up only to attach its listener; no field holds it here.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'doShowQxParterIntroduction'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowQxParterIntroduction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributorsRewardDetailView target = this.target;
    if (target == null) {
      // target is nulled on the first call, so a second call lands here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRewordAmountView = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
