/*
 * Sets the fragment's mView to the R.id.view found in the source view through
 * Utils.findRequiredView. unbind clears that field and drops the target, so the fragment no longer
 * holds the bound view.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ApplyDistributorsOpenFragment_ViewBinding implements Unbinder {
  private ApplyDistributorsOpenFragment target;

  @UiThread
  public ApplyDistributorsOpenFragment_ViewBinding(ApplyDistributorsOpenFragment target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDistributorsOpenFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mView = null;
  }
}
