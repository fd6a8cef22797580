/*
 * Binds DryGoodsFragment.mView to the R.id.view child of the given root, and clears it again in
 * unbind.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DryGoodsFragment_ViewBinding implements Unbinder {
  private DryGoodsFragment target;

  @UiThread
  public DryGoodsFragment_ViewBinding(DryGoodsFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if source holds no view with this id.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DryGoodsFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
