/*
 * Fills the fragment's mView field with the view of id view inside the given root and clears it on
 * unbind. Unbinding twice throws IllegalStateException, because the first unbind drops the target
 * reference.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  @UiThread
  public HelpCenterFragment_ViewBinding(HelpCenterFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
