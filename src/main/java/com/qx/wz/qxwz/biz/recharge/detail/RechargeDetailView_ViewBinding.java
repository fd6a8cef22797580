/*
 * Looks up the recharge detail view's flipper, swipe control, list and two error panels by id
 * inside the given root view and stores them in its fields. Each lookup fails if its id is absent,
 * and the typed lookups also fail on a view of the wrong class. unbind clears all five fields and
 * may be called only once.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class RechargeDetailView_ViewBinding implements Unbinder {
  private RechargeDetailView target;

  @UiThread
  public RechargeDetailView_ViewBinding(RechargeDetailView target, View source) {
    this.target = target;

    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.recharge_detail_vf, "field 'mViewFlipper'", ViewFlipper.class);
    target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.recharge_detail_srv, "field 'mSwipeRefreshView'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recharge_detail_lv, "field 'mListView'", ListView.class);
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailView target = this.target;
    // The first call nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mSwipeRefreshView = null;
    target.mListView = null;
    target.mErrorNet = null;
    target.mErrorSystem = null;
  }
}
