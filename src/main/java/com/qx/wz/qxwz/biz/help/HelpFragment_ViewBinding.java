/*
 * Binds HelpFragment's mView from the fragment's root. unbind clears that field and marks the
 * binding as used.
 */
package com.qx.wz.qxwz.biz.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Throws if no view with id view exists under source, so the layout must contain it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
