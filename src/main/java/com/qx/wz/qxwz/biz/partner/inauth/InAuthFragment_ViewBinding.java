/*
 * Binds the fragment's mView to R.id.view inside the given source view, and clears that field
 * again on unbind.
 */
package com.qx.wz.qxwz.biz.partner.inauth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class InAuthFragment_ViewBinding implements Unbinder {
  private InAuthFragment target;

  @UiThread
  public InAuthFragment_ViewBinding(InAuthFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InAuthFragment target = this.target;
    // Unbind works once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
