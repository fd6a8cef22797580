/*
 * Binds the fragment's mView to the layout element with id view, and clears it again on unbind.
 * Unbinding a second time throws.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsRCListFragment_ViewBinding implements Unbinder {
  private DistributorsRCListFragment target;

  @UiThread
  public DistributorsRCListFragment_ViewBinding(DistributorsRCListFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsRCListFragment target = this.target;
    // The target is cleared before the field, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
