/*
 * Binds the fragment's register view by id when constructed and clears it again on unbind. Because
 * the target is nulled on the first unbind, a second unbind throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class UnionRegisterFragment_ViewBinding implements Unbinder {
  private UnionRegisterFragment target;

  @UiThread
  public UnionRegisterFragment_ViewBinding(UnionRegisterFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an exception if the layout has no view with this id.
    target.mView = Utils.findRequiredView(source, R.id.frag_union_register_view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
