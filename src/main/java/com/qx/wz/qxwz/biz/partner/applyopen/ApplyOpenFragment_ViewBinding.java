/*
 * Finds the single required view with id view for ApplyOpenFragment, throwing if it is missing.
 * unbind clears that field and may be called only once.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ApplyOpenFragment_ViewBinding implements Unbinder {
  private ApplyOpenFragment target;

  @UiThread
  public ApplyOpenFragment_ViewBinding(ApplyOpenFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOpenFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
