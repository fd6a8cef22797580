/*
 * Butter Knife binding that fills RechargeFragmentView's three view fields from a source view and
 * clears them on unbind.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeFragmentView_ViewBinding implements Unbinder {
  private RechargeFragmentView target;

  @UiThread
  public RechargeFragmentView_ViewBinding(RechargeFragmentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_recharge_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recharge_record_rv, "field 'mRecycleView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragmentView target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the RechargeFragmentView object itself is not changed
    // otherwise.
    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mVsEmpty = null;
  }
}
