/*
 * Connects PartnerMainView's eight @BindView fields to views found under a given root and clears
 * them in unbind. No listeners are attached, so unbinding only nulls the fields, and it may run
 * only once.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerMainContainerView;

public final class PartnerMainView_ViewBinding implements Unbinder {
  private PartnerMainView target;

  /**
   * Every lookup is required: a missing id or a view of another type throws. The layout passed to
   * the view must therefore contain all eight ids with matching types.
   */
  @UiThread
  public PartnerMainView_ViewBinding(PartnerMainView target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mTitleBarBg = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'mTitleBarBg'", ViewGroup.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingtoolbarlayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mPartnerMainContainerView = Utils.findRequiredViewAsType(source, R.id.partnermaincontainerview, "field 'mPartnerMainContainerView'", PartnerMainContainerView.class);
    target.mCoverBg = Utils.findRequiredViewAsType(source, R.id.cover_bg, "field 'mCoverBg'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PartnerMainView target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail fast at the check above.
    this.target = null;

    // After this the view's fields are null, so initView and showData must not run after unbind.
    target.appBarLayout = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.ivRight = null;
    target.mTitleBarBg = null;
    target.mCollapsingToolbarLayout = null;
    target.mPartnerMainContainerView = null;
    target.mCoverBg = null;
  }
}
