/*
 * Wires an AuthView to its layout. The constructor looks up each required child view in source by
 * resource id, casts it to the expected widget type and stores it in the target's fields. It then
 * attaches debounced click listeners that forward taps on the check text, cancel button and retry
 * button to authRightCheckClick, authRightCancel and authRightRetry. unbind reverses this by
 * clearing the target reference, nulling every bound field and detaching the three listeners. The
 * target and the three clickable views are state shared between the two methods, so unbind can
 * succeed only once after construction.
 */
package com.qx.wz.qxwz.biz.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class AuthView_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; that null is what makes a repeated unbind throw instead of
   * nulling fields twice.
   */
  private AuthView target;

  /**
   * This field and the two below keep the raw clickable views, so unbind can remove listeners from
   * the same instances even after the target's own fields are nulled.
   */
  private View authCheckView;

  private View btnCancelView;

  private View btnRetryView;

  /**
   * Must run on the main thread. Each findRequiredViewAsType throws if the id is absent from
   * source or the view is not of the given class; the quoted string only names the field in that
   * error.
   */
  @UiThread
  public AuthView_ViewBinding(final AuthView target, View source) {
    this.target = target;

    // Reused for the three clickable views, which need the untyped View kept as well as the typed
    // field.
    View view;
    target.mTvAuthPhone = Utils.findRequiredViewAsType(source, R.id.auth_phone, "field 'mTvAuthPhone'", TextView.class);
    target.mTvAuthEmail = Utils.findRequiredViewAsType(source, R.id.auth_email, "field 'mTvAuthEmail'", TextView.class);
    target.mTvAuthPurpose = Utils.findRequiredViewAsType(source, R.id.auth_purpose, "field 'mTvAuthPurpose'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mTvRealName'", TextView.class);
    target.mTvAuthId = Utils.findRequiredViewAsType(source, R.id.auth_id, "field 'mTvAuthId'", TextView.class);
    target.mLLAuthFailReason = Utils.findRequiredViewAsType(source, R.id.auth_fail_reason_ll, "field 'mLLAuthFailReason'", LinearLayout.class);
    target.mLLAuthUserInfo = Utils.findRequiredViewAsType(source, R.id.auth_user_info_ll, "field 'mLLAuthUserInfo'", LinearLayout.class);
    target.mLLAuthCompanyInfo = Utils.findRequiredViewAsType(source, R.id.auth_company_info_ll, "field 'mLLAuthCompanyInfo'", LinearLayout.class);
    target.mTvAuthFailReason = Utils.findRequiredViewAsType(source, R.id.auth_fail_reason_tv, "field 'mTvAuthFailReason'", TextView.class);
    target.mIvMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'mIvMineIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCompanyNike = Utils.findRequiredViewAsType(source, R.id.auth_company_nike, "field 'mTvCompanyNike'", TextView.class);
    target.mTvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.auth_company_phone, "field 'mTvCompanyPhone'", TextView.class);
    target.mTvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.auth_company_email, "field 'mTvCompanyEmail'", TextView.class);
    target.mTvCompanyLinkman = Utils.findRequiredViewAsType(source, R.id.auth_company_linkman, "field 'mTvCompanyLinkman'", TextView.class);
    target.mTvCompanyPurpose = Utils.findRequiredViewAsType(source, R.id.auth_company_purpose, "field 'mTvCompanyPurpose'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.auth_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyLincenceNo = Utils.findRequiredViewAsType(source, R.id.auth_company_licence_no, "field 'mTvCompanyLincenceNo'", TextView.class);
    // Bound as an ImageView despite the mTv prefix, so the target field must be declared with a
    // type compatible with ImageView.
    target.mTvCompanyLincenceUp = Utils.findRequiredViewAsType(source, R.id.auth_company_update_licence, "field 'mTvCompanyLincenceUp'", ImageView.class);
    target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.tv_mine_usertype, "field 'mTvUserType'", TextView.class);
    target.mTvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_mine_certification, "field 'mTvAuthState'", TextView.class);
    // Done as findRequiredView then castView rather than one typed lookup, because the untyped
    // view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.auth_right_check_tv, "field 'mTvAuthCheck' and method 'authRightCheckClick'");
    target.mTvAuthCheck = Utils.castView(view, R.id.auth_right_check_tv, "field 'mTvAuthCheck'", TextView.class);
    authCheckView = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap calls authRightCheckClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightCheckClick();
      }
    });
    target.mLLAuthBtn = Utils.findRequiredViewAsType(source, R.id.ll_auth_btn, "field 'mLLAuthBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_cancel, "field 'mBtnCancel' and method 'authRightCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_auth_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_retry, "field 'mBtnRetry' and method 'authRightRetry'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_auth_retry, "field 'mBtnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightRetry();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the target object.
    this.target = null;

    // Nulling the fields lets the views be released while the target object itself may live on.
    target.mTvAuthPhone = null;
    target.mTvAuthEmail = null;
    target.mTvAuthPurpose = null;
    target.mTvRealName = null;
    target.mTvAuthId = null;
    target.mLLAuthFailReason = null;
    target.mLLAuthUserInfo = null;
    target.mLLAuthCompanyInfo = null;
    target.mTvAuthFailReason = null;
    target.mIvMineIcon = null;
    target.mTvUserName = null;
    target.mTvCompanyNike = null;
    target.mTvCompanyPhone = null;
    target.mTvCompanyEmail = null;
    target.mTvCompanyLinkman = null;
    target.mTvCompanyPurpose = null;
    target.mTvCompanyName = null;
    target.mTvCompanyLincenceNo = null;
    target.mTvCompanyLincenceUp = null;
    target.mTvUserType = null;
    target.mTvAuthState = null;
    target.mTvAuthCheck = null;
    target.mLLAuthBtn = null;
    target.mBtnCancel = null;
    target.mBtnRetry = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    authCheckView.setOnClickListener(null);
    authCheckView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
