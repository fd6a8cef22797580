/*
 * Fills RedeemView's pager and tab layout fields from a source view supplied by the caller, and
 * clears them in unbind. Unlike an activity binding, there is no window to fall back to. Both
 * lookups are required, so a layout missing either id fails at bind time.
 */
package com.qx.wz.qxwz.biz.renew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RedeemView_ViewBinding implements Unbinder {
  private RedeemView target;

  @UiThread
  public RedeemView_ViewBinding(RedeemView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemView target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
