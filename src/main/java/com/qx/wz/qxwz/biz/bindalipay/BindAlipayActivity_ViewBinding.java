/*
 * Fills BindAlipayActivity's mView and mTvLeft fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root, so it
 * should only be used once the activity's content has been set. A second unbind call throws.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source) {
    this.target = target;

    // mView is kept as a plain View, so the view with id R.id.view can be of any type. Its only
    // job is to serve as the container handed to BindAlipayView.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    // The null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
  }
}
