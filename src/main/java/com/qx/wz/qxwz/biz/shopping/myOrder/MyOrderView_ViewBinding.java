/*
 * Connects MyOrderView to its layout by assigning the pager and tab views found by id in the given
 * root view, and clears those fields again on unbind.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class MyOrderView_ViewBinding implements Unbinder {
  private MyOrderView target;

  @UiThread
  public MyOrderView_ViewBinding(MyOrderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, with the quoted
    // field name in the message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderView target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the saved local copy, so the view no longer holds its pager and
    // tab layout.
    target.mPager = null;
    target.mTabLayout = null;
  }
}
