/*
 * Assigns DistributorsMainView's eight annotated fields from views found under the given source
 * view, and nulls them again on unbind.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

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
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsMainContainerView;

public final class DistributorsMainView_ViewBinding implements Unbinder {
  private DistributorsMainView target;

  @UiThread
  public DistributorsMainView_ViewBinding(DistributorsMainView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not of the named class;
    // the message includes the quoted field name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mTitleBarBg = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'mTitleBarBg'", ViewGroup.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingtoolbarlayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mDistributorMainContainerView = Utils.findRequiredViewAsType(source, R.id.distributorsmaincontainerview, "field 'mDistributorMainContainerView'", DistributorsMainContainerView.class);
    target.mCoverBg = Utils.findRequiredViewAsType(source, R.id.cover_bg, "field 'mCoverBg'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DistributorsMainView target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set during binding, so clearing the fields is all that is needed here;
    // after this, initView or showData would find null fields.
    target.appBarLayout = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.ivRight = null;
    target.mTitleBarBg = null;
    target.mCollapsingToolbarLayout = null;
    target.mDistributorMainContainerView = null;
    target.mCoverBg = null;
  }
}
