/*
 * Binds a ScySettingView to the views under a given root. Thirteen display views go into its
 * fields. The password, phone, e-mail and auth rows get click handlers that call the matching
 * no-argument methods. Those four rows are kept in local fields for unbind, which nulls the
 * target's fields, detaches each listener and throws if the binding was already cleared.
 */
package com.qx.wz.qxwz.biz.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ScySettingView_ViewBinding implements Unbinder {
  private ScySettingView target;

  /**
   * view2131363091 holds the password row, view2131363092 the phone row, view2131363090 the e-mail
   * row and view2131363089 the auth row, as assigned in the constructor.
   */
  private View view2131363091;
  private View view2131363092;
  private View view2131363090;
  private View view2131363089;

  /**
   * There is no one-argument form here; the caller passes the root that contains every id below,
   * or a missing one throws.
   */
  @UiThread
  public ScySettingView_ViewBinding(final ScySettingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the found view is not of the named
    // class, so layout and field types must match.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_scy_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCert = Utils.findRequiredViewAsType(source, R.id.tv_scy_certification, "field 'mTvCert'", TextView.class);
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tv_scy_auth, "field 'mTvAuth'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_scy_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_scy_email, "field 'mTvEmail'", TextView.class);
    target.mTvAuthSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_sutitle, "field 'mTvAuthSubTitle'", TextView.class);
    target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.tv_scy_usertype, "field 'mTvUserType'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_scy_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    target.mTvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'mTvEmailTitle'", TextView.class);
    target.mIvEmailWarning = Utils.findRequiredViewAsType(source, R.id.iv_email_warning, "field 'mIvEmailWarning'", ImageView.class);
    target.mIvAuthWarning = Utils.findRequiredViewAsType(source, R.id.iv_auth_warning, "field 'mIvAuthWarning'", ImageView.class);
    target.mPbScyLevel = Utils.findRequiredViewAsType(source, R.id.pb_scy_level, "field 'mPbScyLevel'", ProgressBar.class);
    // The row handlers take no arguments, so the clicked view is dropped; the rows themselves are
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_scy_pwd, "method 'scyPassClick'");
    view2131363091 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap calls scyPassClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scyPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scy_phone, "method 'scyPhoneClick'");
    view2131363092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scyPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scy_email, "method 'scyEmailClick'");
    view2131363090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scyEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scy_auth, "method 'scyAuthClick'");
    view2131363089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scyAuthClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScySettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above rather than
    // clearing again.
    this.target = null;

    target.mIvIcon = null;
    target.mTvCert = null;
    target.mTvAuth = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAuthSubTitle = null;
    target.mTvUserType = null;
    target.mTvUserName = null;
    target.mTvPhoneTitle = null;
    target.mTvEmailTitle = null;
    target.mIvEmailWarning = null;
    target.mIvAuthWarning = null;
    target.mPbScyLevel = null;
    // Each listener captures target, so it is removed to stop the rows from holding the view after
    // unbind.
    view2131363091.setOnClickListener(null);
    view2131363091 = null;
    view2131363092.setOnClickListener(null);
    view2131363092 = null;
    view2131363090.setOnClickListener(null);
    view2131363090 = null;
    view2131363089.setOnClickListener(null);
    view2131363089 = null;
  }
}
