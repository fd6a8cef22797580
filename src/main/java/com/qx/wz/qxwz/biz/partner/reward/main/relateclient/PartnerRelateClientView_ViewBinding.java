/*
 * Binds the pager and the header view of the related-client view by id and expected type, failing
 * on a missing or mistyped view. Unbind clears both fields. The first unbind nulls the stored
 * target, so a second call throws.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerPopularizeView;

/**
 * 关联用户明细View布局绑定ViewBinding
 */
public final class PartnerRelateClientView_ViewBinding implements Unbinder {
  private PartnerRelateClientView target;

  @UiThread
  public PartnerRelateClientView_ViewBinding(PartnerRelateClientView target, View source) {
    this.target = target;

    // Both fields must be bound before initView, which uses them to set up the pages and the
    // header.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.rc_viewPager, "field 'mPager'", ViewPager.class);
    target.mPartnerPopularizeView = Utils.findRequiredViewAsType(source, R.id.rc_pop_view, "field 'mPartnerPopularizeView'", PartnerPopularizeView.class);
  }

  @Override
  public void unbind() {
    PartnerRelateClientView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPartnerPopularizeView = null;
  }
}
