/*
 * ButterKnife binding for UnionLoginActivity. It fills mView and mTvTitle from the source view, or
 * from the window's decor view when none is given. There are no click handlers, so unbind only
 * nulls the two fields; calling it twice throws.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class UnionLoginActivity_ViewBinding implements Unbinder {
  private UnionLoginActivity target;

  @UiThread
  public UnionLoginActivity_ViewBinding(UnionLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionLoginActivity_ViewBinding(UnionLoginActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
  }
}
