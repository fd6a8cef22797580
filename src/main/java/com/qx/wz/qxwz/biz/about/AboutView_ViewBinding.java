/*
 * Looks up AboutView's five view fields in the given root and attaches click handlers to five
 * rows, which call checkoutUpdate, clearCache, updatelog, privacyAgreement and disclaimer. A
 * reference to each row is kept, so unbind can remove the listeners after clearing the target's
 * fields.
 */
package com.qx.wz.qxwz.biz.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class AboutView_ViewBinding implements Unbinder {
  private AboutView target;

  private View llUpdateAppView;

  private View llClearCacheView;

  private View llUpdatelogView;

  private View llPrivacyAgreementView;

  private View llClauseView;

  @UiThread
  public AboutView_ViewBinding(final AboutView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing from the
    // layout, so a layout change surfaces here rather than later as a null view.
    target.mTvCurrVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrVersion'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mIvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version_iv, "field 'mIvAppVersion'", ImageView.class);
    // ll_update_app is both the mLlUpdateApp field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_update_app, "field 'mLlUpdateApp' and method 'checkoutUpdate'");
    target.mLlUpdateApp = Utils.castView(view, R.id.ll_update_app, "field 'mLlUpdateApp'", LinearLayout.class);
    llUpdateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkoutUpdate(clicked);
      }
    });
    // The remaining rows are click targets only and get no field on AboutView.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearCache(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updatelog, "method 'updatelog'");
    llUpdatelogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updatelog(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'privacyAgreement'");
    llPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.privacyAgreement(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clause, "method 'disclaimer'");
    llClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.disclaimer(clicked);
      }
    });
  }

  /**
   * A second call throws. Fields are cleared first, then each row's listener is removed and its
   * reference dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrVersion = null;
    target.mTvAppVersion = null;
    target.mTvCacheSize = null;
    target.mIvAppVersion = null;
    target.mLlUpdateApp = null;

    llUpdateAppView.setOnClickListener(null);
    llUpdateAppView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUpdatelogView.setOnClickListener(null);
    llUpdatelogView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
    llClauseView.setOnClickListener(null);
    llClauseView = null;
  }
}
