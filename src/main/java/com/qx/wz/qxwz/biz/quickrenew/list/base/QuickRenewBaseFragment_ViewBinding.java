/*
 * Binds the fragment's mView field to the view with id view in the given layout, and clears it
 * again on unbind.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class QuickRenewBaseFragment_ViewBinding implements Unbinder {
  private QuickRenewBaseFragment target;

  @UiThread
  public QuickRenewBaseFragment_ViewBinding(QuickRenewBaseFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickRenewBaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
