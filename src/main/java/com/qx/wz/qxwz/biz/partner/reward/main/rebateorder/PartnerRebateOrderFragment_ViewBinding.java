/*
 * Binds the fragment's child view by id and releases it on unbind; findRequiredView fails if the
 * id is absent from the layout, and a second unbind throws because the first clears the target.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PartnerRebateOrderFragment_ViewBinding implements Unbinder {
  private PartnerRebateOrderFragment target;

  @UiThread
  public PartnerRebateOrderFragment_ViewBinding(PartnerRebateOrderFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerRebateOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
