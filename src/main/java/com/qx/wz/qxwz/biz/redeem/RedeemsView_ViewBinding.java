/*
 * Assigns RedeemsView's annotated fields from views found under the root view and sends taps on
 * the advert image to redeemsAdsClick through a debouncing listener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

public class RedeemsView_ViewBinding implements Unbinder {
  private RedeemsView target;

  /**
   * Holds the advert view so that unbind can remove its click listener.
   */
  private View view7f0a02eb;

  @UiThread
  public RedeemsView_ViewBinding(final RedeemsView target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails and its message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_redeems_ads, "field 'mAds' and method 'redeemsAdsClick'");
    target.mAds = Utils.castView(view, R.id.iv_redeems_ads, "field 'mAds'", ImageView.class);
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemsAdsClick();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemsView target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAds = null;
    target.mPager = null;
    target.mTabLayout = null;

    // Removing the listener drops the anonymous listener's reference to the target view.
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
  }
}
