/*
 * Binds AuthApplyView's pager and tab layout from the given root view by id, failing if either is
 * missing or of the wrong type. unbind nulls both fields and the target reference, so a second
 * unbind throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class AuthApplyView_ViewBinding implements Unbinder {
  private AuthApplyView target;

  @UiThread
  public AuthApplyView_ViewBinding(AuthApplyView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
