/*
 * Binds RewardDetailView's header, list and placeholder stub from the given root view and sends
 * clicks on iv_right to doShowQxParterIntroduction; unbind reverses both.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.views.RewordAmountView;

public final class RewardDetailView_ViewBinding implements Unbinder {
  private RewardDetailView target;

  private View view7f0a02ef;

  /**
   * Every lookup is required, so the root view must contain all of these ids or binding fails.
   */
  @UiThread
  public RewardDetailView_ViewBinding(RewardDetailView target, View source) {
    this.target = target;

    target.mRewordAmountView = Utils.findRequiredViewAsType(source, R.id.rav_rewordamountview, "field 'mRewordAmountView'", RewordAmountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    View view;
    // iv_right is bound only as a click target, with no field; the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'doShowQxParterIntroduction'");
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowQxParterIntroduction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDetailView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewordAmountView = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;

    // Removing the listener stops further clicks reaching the unbound view.
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
  }
}
