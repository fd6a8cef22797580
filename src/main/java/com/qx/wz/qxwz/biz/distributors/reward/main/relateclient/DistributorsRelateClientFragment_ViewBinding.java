/*
 * Binds and clears the single mView field of DistributorsRelateClientFragment. The constructor
 * finds R.id.view under source. unbind, which overrides must call through super, nulls the field
 * and throws if bindings were already cleared.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsRelateClientFragment_ViewBinding implements Unbinder {
  private DistributorsRelateClientFragment target;

  @UiThread
  public DistributorsRelateClientFragment_ViewBinding(DistributorsRelateClientFragment target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsRelateClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
