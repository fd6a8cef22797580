/*
 * Binds the required R.id.view to the fragment's mView field and clears it again on unbind. A
 * second unbind throws IllegalStateException, because the target has already been set to null.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ProductServiceFragment_ViewBinding implements Unbinder {
  private ProductServiceFragment target;

  @UiThread
  public ProductServiceFragment_ViewBinding(ProductServiceFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
