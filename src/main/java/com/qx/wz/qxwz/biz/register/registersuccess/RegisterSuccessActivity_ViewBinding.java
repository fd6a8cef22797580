/*
 * Connects RegisterSuccessActivity to its layout by looking up each view under a root view,
 * assigning the activity's fields and attaching click listeners that call goAuthRight, goHome and
 * authApply. The clicked views are kept in their own fields so that unbind can detach their
 * listeners.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view7f0a0842;

  private View view7f0a00c2;

  private View view7f0a00bd;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    // tv_right is both a field and a click target, so it is fetched once as a plain View, cast to
    // TextView for the field, and kept in view7f0a0842 for the listener. A missing id makes
    // findRequiredView fail instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'goAuthRight'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0a0842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuthRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_return_homepage, "field 'mBtnGoHome' and method 'goHome'");
    target.mBtnGoHome = Utils.castView(view, R.id.bt_return_homepage, "field 'mBtnGoHome'", Button.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome(p0);
      }
    });
    // bt_auth_apply has no field in the activity, only a click handler, so it is held only in
    // view7f0a00bd.
    view = Utils.findRequiredView(source, R.id.bt_auth_apply, "method 'authApply'");
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mBtnGoHome = null;

    view7f0a0842.setOnClickListener(null);
    view7f0a0842 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
  }
}
