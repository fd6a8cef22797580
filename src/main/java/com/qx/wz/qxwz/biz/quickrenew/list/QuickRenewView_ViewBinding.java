/*
 * Finds the pager and the tab layout inside the given root view and stores them on QuickRenewView.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class QuickRenewView_ViewBinding implements Unbinder {
  private QuickRenewView target;

  @UiThread
  public QuickRenewView_ViewBinding(QuickRenewView target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id fails here rather than later.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickRenewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
