/*
 * Binds RechargeRecordView's pager and tab layout by id from the given root view, and requires
 * both to exist with the expected types. unbind nulls both fields; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class RechargeRecordView_ViewBinding implements Unbinder {
  private RechargeRecordView target;

  @UiThread
  public RechargeRecordView_ViewBinding(RechargeRecordView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
