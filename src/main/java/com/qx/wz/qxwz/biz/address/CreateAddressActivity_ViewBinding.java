/*
 * Finds the activity's view with id view and stores it in mView. The one-argument constructor
 * searches from the window's decor view, and unbind clears the field once.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  private CreateAddressActivity target;

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // The decor view is the root of the whole window, so the id is found wherever it sits in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
