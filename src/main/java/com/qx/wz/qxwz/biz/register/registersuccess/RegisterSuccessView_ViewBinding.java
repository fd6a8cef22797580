/*
 * Assigns RegisterSuccessView's two TextView fields by looking up their ids under a given root
 * view, and fails if either is missing or of the wrong type. unbind sets both fields back to null
 * and clears the target, so a second unbind throws.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RegisterSuccessView_ViewBinding implements Unbinder {
  private RegisterSuccessView target;

  @UiThread
  public RegisterSuccessView_ViewBinding(RegisterSuccessView target, View source) {
    this.target = target;

    target.registSuccessDesc = Utils.findRequiredViewAsType(source, R.id.regist_success_desc, "field 'registSuccessDesc'", TextView.class);
    target.registSuccessTips = Utils.findRequiredViewAsType(source, R.id.regist_success_tips, "field 'registSuccessTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registSuccessDesc = null;
    target.registSuccessTips = null;
  }
}
