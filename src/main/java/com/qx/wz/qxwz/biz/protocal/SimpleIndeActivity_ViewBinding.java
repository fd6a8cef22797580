/*
 * Binds SimpleIndeActivity's mView from its layout and clears it again on unbind.
 */
package com.qx.wz.qxwz.biz.protocal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class SimpleIndeActivity_ViewBinding implements Unbinder {
  private SimpleIndeActivity target;

  @UiThread
  public SimpleIndeActivity_ViewBinding(SimpleIndeActivity target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleIndeActivity_ViewBinding(SimpleIndeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id, naming the field in the message.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleIndeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
