/*
 * Looks up every view of the partner application form inside the source view, stores each into a
 * field of the target, and wires five clickable views to target methods; unbind undoes both. The
 * constructor must run on the UI thread once the layout exists. unbind may run only once
 * afterwards, since it clears the target reference and throws on a second call. The five views
 * that get listeners are kept in their own fields so unbind can detach those listeners, which hold
 * the target, before dropping them.
 */
package com.qx.wz.qxwz.biz.partner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;

public class ApplyPartnerView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ApplyPartnerView target;

  /**
   * Each of these five fields holds a view that got a click listener, kept only so unbind can
   * remove it. mAuthApplyView has no matching target field because only its click is bound.
   */
  private View mServiceUseView;

  private View mImgVerifyGetView;

  private View mEmailVerifyGetView;

  private View mFwtkView;

  private View mAuthApplyView;

  @UiThread
  public ApplyPartnerView_ViewBinding(final ApplyPartnerView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // and the quoted text names the field in that error. A layout that drops or retypes one of
    // these ids therefore fails here at bind time rather than later with a null field.
    target.mLLEtMobile = Utils.findRequiredViewAsType(source, R.id.ll_et_mobile, "field 'mLLEtMobile'", ViewGroup.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", REditText.class);
    target.mMobileCommonLine = Utils.findRequiredView(source, R.id.mobile_common_line, "field 'mMobileCommonLine'");
    target.mLLEtEmail = Utils.findRequiredViewAsType(source, R.id.ll_et_email, "field 'mLLEtEmail'", ViewGroup.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", REditText.class);
    target.mEmailCommonLine = Utils.findRequiredView(source, R.id.email_common_line, "field 'mEmailCommonLine'");
    target.mRlImgVerify = Utils.findRequiredViewAsType(source, R.id.rl_img_verify, "field 'mRlImgVerify'", ViewGroup.class);
    target.mImgVerifyCommonLine = Utils.findRequiredView(source, R.id.img_verify_common_line, "field 'mImgVerifyCommonLine'");
    target.mRlEmailVerify = Utils.findRequiredViewAsType(source, R.id.rl_email_verify, "field 'mRlEmailVerify'", ViewGroup.class);
    target.mEtImgVerify = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mEtImgVerify'", REditText.class);
    target.mEtEmailVerify = Utils.findRequiredViewAsType(source, R.id.et_email_verify, "field 'mEtEmailVerify'", REditText.class);
    target.mEmailVerifyCommonLine = Utils.findRequiredView(source, R.id.email_verify_common_line, "field 'mEmailVerifyCommonLine'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtName'", REditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", REditText.class);
    target.mEtCustomUse = Utils.findRequiredViewAsType(source, R.id.et_custom_use, "field 'mEtCustomUse'", REditText.class);
    // Views with both a field and a click method are found once as a plain View, then cast for the
    // field and reused for the listener, so one instance serves both.
    view = Utils.findRequiredView(source, R.id.tv_service_purpose, "field 'mTvServiceUse' and method 'getServiceUseList'");
    target.mTvServiceUse = Utils.castView(view, R.id.tv_service_purpose, "field 'mTvServiceUse'", TextView.class);
    mServiceUseView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap calls getServiceUseList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getServiceUseList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_img, "field 'mIvVerifyGet' and method 'getVerifyImg'");
    target.mIvVerifyGet = Utils.castView(view, R.id.iv_verify_img, "field 'mIvVerifyGet'", ImageView.class);
    mImgVerifyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_email_verify, "field 'mTvEmailVerifyGet' and method 'getEmailVerify'");
    target.mTvEmailVerifyGet = Utils.castView(view, R.id.tv_get_email_verify, "field 'mTvEmailVerifyGet'", TextView.class);
    mEmailVerifyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEmailVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
    target.mTvFwtk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
    mFwtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFwtk();
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.mIvApplyRealnameAuth = Utils.findRequiredViewAsType(source, R.id.iv_apply_realname_auth, "field 'mIvApplyRealnameAuth'", ImageView.class);
    target.mIvApplyOpen = Utils.findRequiredViewAsType(source, R.id.iv_apply_open, "field 'mIvApplyOpen'", ImageView.class);
    target.mTvApplyRealnameAuth = Utils.findRequiredViewAsType(source, R.id.tv_apply_realname_auth, "field 'mTvApplyRealnameAuth'", TextView.class);
    target.mTvApplyOpen = Utils.findRequiredViewAsType(source, R.id.tv_apply_open, "field 'mTvApplyOpen'", TextView.class);
    target.mLlApplyAuth = Utils.findRequiredViewAsType(source, R.id.ll_apply_auth, "field 'mLlApplyAuth'", LinearLayout.class);
    target.mLlInAuth = Utils.findRequiredViewAsType(source, R.id.ll_in_auth, "field 'mLlInAuth'", LinearLayout.class);
    target.mLlApplyOpen = Utils.findRequiredViewAsType(source, R.id.ll_apply_open, "field 'mLlApplyOpen'", LinearLayout.class);
    target.mTvApplyPartnerTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_partner_tips, "field 'mTvApplyPartnerTips'", TextView.class);
    // The description names only the method, because no target field is assigned for this button.
    view = Utils.findRequiredView(source, R.id.btn_auth_apply, "method 'applyPersonAuth'");
    mAuthApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyPersonAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPartnerView target = this.target;
    // Reading target and then nulling it makes a second unbind fail fast with this exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree; touching any of these
    // fields after unbind gives a NullPointerException.
    target.mLLEtMobile = null;
    target.mEtMobile = null;
    target.mMobileCommonLine = null;
    target.mLLEtEmail = null;
    target.mEtEmail = null;
    target.mEmailCommonLine = null;
    target.mRlImgVerify = null;
    target.mImgVerifyCommonLine = null;
    target.mRlEmailVerify = null;
    target.mEtImgVerify = null;
    target.mEtEmailVerify = null;
    target.mEmailVerifyCommonLine = null;
    target.mEtName = null;
    target.mEtId = null;
    target.mEtCustomUse = null;
    target.mTvServiceUse = null;
    target.mIvVerifyGet = null;
    target.mTvEmailVerifyGet = null;
    target.mTvFwtk = null;
    target.mCbAgreement = null;
    target.mIvApplyRealnameAuth = null;
    target.mIvApplyOpen = null;
    target.mTvApplyRealnameAuth = null;
    target.mTvApplyOpen = null;
    target.mLlApplyAuth = null;
    target.mLlInAuth = null;
    target.mLlApplyOpen = null;
    target.mTvApplyPartnerTips = null;

    // Removing each listener before dropping the view stops the view from keeping the target alive
    // through the anonymous listener, and stops late clicks from reaching a released target.
    mServiceUseView.setOnClickListener(null);
    mServiceUseView = null;
    mImgVerifyGetView.setOnClickListener(null);
    mImgVerifyGetView = null;
    mEmailVerifyGetView.setOnClickListener(null);
    mEmailVerifyGetView = null;
    mFwtkView.setOnClickListener(null);
    mFwtkView = null;
    mAuthApplyView.setOnClickListener(null);
    mAuthApplyView = null;
  }
}
