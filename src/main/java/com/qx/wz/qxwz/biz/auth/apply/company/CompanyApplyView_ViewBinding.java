/*
 * Connects CompanyApplyView to its layout: the constructor looks up each required view by id,
 * casts it into the matching field, and attaches debounced click listeners that call the view's
 * handler methods. Every clickable view is also kept in a private field so unbind can detach its
 * listener; unbind then nulls all targets and may run only once.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthView;
import com.qx.wz.view.REditText;

public class CompanyApplyView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CompanyApplyView target;

  /**
   * The get-image-code view, kept so unbind can remove its listener.
   */
  private View view2131362513;

  /**
   * The get-email-code view, kept for unbind.
   */
  private View view2131363814;

  /**
   * The service-purpose view, kept for unbind.
   */
  private View view2131363927;

  /**
   * The agreement link view, kept for unbind.
   */
  private View view2131363813;

  /**
   * The ID-card tips view, kept for unbind.
   */
  private View view2131362413;

  /**
   * The submit button, kept for unbind.
   */
  private View view2131361996;

  @UiThread
  public CompanyApplyView_ViewBinding(final CompanyApplyView target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target's field when one
    // exists, stored for unbind, and then given a listener.
    View view;
    target.mEtCompanyNike = Utils.findRequiredViewAsType(source, R.id.et_company_nike, "field 'mEtCompanyNike'", REditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", REditText.class);
    target.mCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'mCompanyEmail'", REditText.class);
    target.mVerifyImg = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mVerifyImg'", REditText.class);
    view = Utils.findRequiredView(source, R.id.iv_get_verify_img, "field 'mIvVerifyImg' and method 'getVerifyImg'");
    target.mIvVerifyImg = Utils.castView(view, R.id.iv_get_verify_img, "field 'mIvVerifyImg'", ImageView.class);
    view2131362513 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls getVerifyImg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_email_verify, "field 'mTvGetVerifyEmail' and method 'getVerifyEmail'");
    target.mTvGetVerifyEmail = Utils.castView(view, R.id.tv_get_email_verify, "field 'mTvGetVerifyEmail'", TextView.class);
    view2131363814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyEmail();
      }
    });
    target.mEtVerifyEmail = Utils.findRequiredViewAsType(source, R.id.et_verify_email, "field 'mEtVerifyEmail'", REditText.class);
    target.mEtCompanyLinkman = Utils.findRequiredViewAsType(source, R.id.et_company_linkman, "field 'mEtCompanyLinkman'", REditText.class);
    target.mEtCompanyMoblie = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'mEtCompanyMoblie'", REditText.class);
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mCompanyAddress'", REditText.class);
    target.mCompanyLicene = Utils.findRequiredViewAsType(source, R.id.et_company_licence, "field 'mCompanyLicene'", REditText.class);
    target.mRlAuthUpdate = Utils.findRequiredViewAsType(source, R.id.rl_auth_update, "field 'mRlAuthUpdate'", ViewGroup.class);
    target.mIvAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'mIvAuthImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_purpose, "field 'mTvServiceUse' and method 'getServiceUseList'");
    target.mTvServiceUse = Utils.castView(view, R.id.tv_service_purpose, "field 'mTvServiceUse'", TextView.class);
    view2131363927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getServiceUseList();
      }
    });
    target.mEtCustomUse = Utils.findRequiredViewAsType(source, R.id.et_custom_use, "field 'mEtCustomUse'", REditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
    target.mTvFwtk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
    view2131363813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFwtk();
      }
    });
    target.mTvAuthUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_update_title, "field 'mTvAuthUpdateTitle'", TextView.class);
    target.mIdCardAuthView = Utils.findRequiredViewAsType(source, R.id.icav_idcardauthview, "field 'mIdCardAuthView'", IdCardAuthView.class);
    // id_card and btn_auth_apply have no field on the target; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.id_card, "method 'startIdCardTips'");
    view2131362413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startIdCardTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_apply, "method 'applyCompanyAuth'");
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCompanyAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApplyView target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the target lives on.
    target.mEtCompanyNike = null;
    target.mEtCompanyName = null;
    target.mCompanyEmail = null;
    target.mVerifyImg = null;
    target.mIvVerifyImg = null;
    target.mTvGetVerifyEmail = null;
    target.mEtVerifyEmail = null;
    target.mEtCompanyLinkman = null;
    target.mEtCompanyMoblie = null;
    target.mCompanyAddress = null;
    target.mCompanyLicene = null;
    target.mRlAuthUpdate = null;
    target.mIvAuthImg = null;
    target.mTvServiceUse = null;
    target.mEtCustomUse = null;
    target.mCbAgreement = null;
    target.mTvFwtk = null;
    target.mTvAuthUpdateTitle = null;
    target.mIdCardAuthView = null;

    // Listeners are removed before the references are dropped, so later clicks cannot call into
    // the unbound target.
    view2131362513.setOnClickListener(null);
    view2131362513 = null;
    view2131363814.setOnClickListener(null);
    view2131363814 = null;
    view2131363927.setOnClickListener(null);
    view2131363927 = null;
    view2131363813.setOnClickListener(null);
    view2131363813 = null;
    view2131362413.setOnClickListener(null);
    view2131362413 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
