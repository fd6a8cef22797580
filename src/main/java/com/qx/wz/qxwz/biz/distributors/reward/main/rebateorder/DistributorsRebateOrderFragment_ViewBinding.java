/*
 * Binds the fragment's mView field to the layout view with id view and clears it again on unbind.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsRebateOrderFragment_ViewBinding implements Unbinder {
  private DistributorsRebateOrderFragment target;

  @UiThread
  public DistributorsRebateOrderFragment_ViewBinding(DistributorsRebateOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the source has no such view, so a layout without it fails at
    // binding time.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsRebateOrderFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
