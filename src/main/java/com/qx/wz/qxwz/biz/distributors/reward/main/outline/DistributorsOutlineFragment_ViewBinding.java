/*
 * When constructed, binds the fragment's required view with id view into mView, and clears it
 * again on unbind.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsOutlineFragment_ViewBinding implements Unbinder {
  private DistributorsOutlineFragment target;

  @UiThread
  public DistributorsOutlineFragment_ViewBinding(DistributorsOutlineFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsOutlineFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target reference was cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
