/*
 * Binds the fragment's single container view by id and clears it on unbind. The first unbind nulls
 * the stored target, so a second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

/**
 * 关联用户明细Fragment布局view绑定ViewBinding
 */
public class PartnerRelateClientFragment_ViewBinding implements Unbinder {
  private PartnerRelateClientFragment target;

  @UiThread
  public PartnerRelateClientFragment_ViewBinding(PartnerRelateClientFragment target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this method so the field is
   * still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    PartnerRelateClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
