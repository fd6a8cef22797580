/*
 * ButterKnife binding for UnionLoginView. It finds the ViewPager and TabLayout inside the source
 * view and throws if either id is missing or of the wrong type. unbind nulls both and throws if
 * the binding was already cleared.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class UnionLoginView_ViewBinding implements Unbinder {
  private UnionLoginView target;

  @UiThread
  public UnionLoginView_ViewBinding(UnionLoginView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
