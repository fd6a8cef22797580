/*
 * Binds ScanResultActivity's view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the message names the field that
    // was being bound.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // Because the first unbind clears target, a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvBack = null;
    target.mTitle = null;
  }
}
