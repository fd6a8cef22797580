/*
 * Binds the fragment's root view field from the layout's view id and clears it on unbind. A second
 * unbind throws, because the first call nulls the target reference.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PartnerRCListFragment_ViewBinding implements Unbinder {
  private PartnerRCListFragment target;

  @UiThread
  public PartnerRCListFragment_ViewBinding(PartnerRCListFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerRCListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
