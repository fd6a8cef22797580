/*
 * Fills CouponsView's ImageView, ViewPager and TabLayout fields from a root view. It routes banner
 * clicks to couponsAdsClick through a DebouncingOnClickListener, which ignores rapid repeat
 * clicks. unbind reverses every binding and may be called only once.
 */
package com.qx.wz.qxwz.biz.coupons;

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

public class CouponsView_ViewBinding implements Unbinder {
  private CouponsView target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View adsView;

  @UiThread
  public CouponsView_ViewBinding(final CouponsView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_coupons_ads, "field 'mAds' and method 'couponsAdsClick'");
    target.mAds = Utils.castView(view, R.id.iv_coupons_ads, "field 'mAds'", ImageView.class);
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponsAdsClick();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsView target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAds = null;
    target.mPager = null;
    target.mTabLayout = null;

    adsView.setOnClickListener(null);
    adsView = null;
  }
}
