/*
 * Binds the fragment's mView field to the layout view with id view, and clears it again on unbind.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DryGoodsHelpFragment_ViewBinding implements Unbinder {
  private DryGoodsHelpFragment target;

  @UiThread
  public DryGoodsHelpFragment_ViewBinding(DryGoodsHelpFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DryGoodsHelpFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
