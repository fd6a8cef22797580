/*
 * Binds the pager and popularize header fields of DistributorsRelateClientView from a root view
 * and clears them on unbind. The constructor looks both ids up under source with a type check, so
 * the layout must hold rc_viewPager as a ViewPager and rc_pop_view as a
 * DistributorsPopularizeView. unbind nulls both fields and throws if called a second time.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsPopularizeView;

public final class DistributorsRelateClientView_ViewBinding implements Unbinder {
  private DistributorsRelateClientView target;

  @UiThread
  public DistributorsRelateClientView_ViewBinding(DistributorsRelateClientView target,
      View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.rc_viewPager, "field 'mPager'", ViewPager.class);
    target.mPopularizeView = Utils.findRequiredViewAsType(source, R.id.rc_pop_view, "field 'mPopularizeView'", DistributorsPopularizeView.class);
  }

  @Override
  public void unbind() {
    DistributorsRelateClientView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPopularizeView = null;
  }
}
