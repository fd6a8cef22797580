/*
 * Fills HelpView's mPager and mTabLayout from a root view that the caller supplies. unbind nulls
 * both fields.
 */
package com.qx.wz.qxwz.biz.help;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public final class HelpView_ViewBinding implements Unbinder {
  private HelpView target;

  @UiThread
  public HelpView_ViewBinding(HelpView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HelpView target = this.target;
    // No listeners were set here, so unbind only clears fields. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
