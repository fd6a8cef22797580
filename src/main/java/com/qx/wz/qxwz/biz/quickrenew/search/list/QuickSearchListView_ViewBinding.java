/*
 * Looks up QuickSearchListView's pager and tab layout in the given root view and stores them in
 * its fields; unbind sets both back to null.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class QuickSearchListView_ViewBinding implements Unbinder {
  private QuickSearchListView target;

  @UiThread
  public QuickSearchListView_ViewBinding(QuickSearchListView target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, so the layout needs a ViewPager with
    // id viewPager and a TabLayout with id tl.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchListView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
