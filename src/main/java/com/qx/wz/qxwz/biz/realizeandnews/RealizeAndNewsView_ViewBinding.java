/*
 * Binds the pager and tab layout from the given root view into the view object and clears both
 * fields on unbind. Construction fails if either id is missing or has the wrong type.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class RealizeAndNewsView_ViewBinding implements Unbinder {
  private RealizeAndNewsView target;

  @UiThread
  public RealizeAndNewsView_ViewBinding(RealizeAndNewsView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealizeAndNewsView target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
