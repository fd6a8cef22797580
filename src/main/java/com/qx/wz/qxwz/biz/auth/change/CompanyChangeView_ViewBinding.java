/*
 * Wires a CompanyChangeView to the views inside a given root view and routes taps on eight of
 * those views to methods on that CompanyChangeView. The constructor looks up every id in the
 * source view, stores the result in the target's fields, and attaches debounced click listeners to
 * the clickable ones. It also keeps its own references to each clickable view. unbind later uses
 * those references to detach the listeners and clears every field it set. After that, the binding
 * object is spent and cannot be reused.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthGreyView;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.view.REditText;

public class CompanyChangeView_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind call,
   * null afterwards.
   */
  private CompanyChangeView target;

  /**
   * This field and the seven View fields after it exist only so that unbind can remove the click
   * listeners. Some of these views, such as btn_auth_apply and iv_enlarge_image, have no field on
   * the target at all.
   */
  private View mRlAuthUpdateView;

  private View mIvVerifyImgView;

  private View mTvGetVerifyEmailView;

  private View mTvFwtkView;

  private View mTvChangeTextView;

  private View mLlSmartVerifyView;

  private View mBtnAuthApplyView;

  private View mIvEnlargeImageView;

  /**
   * Every id must be present under source. ButterKnife's findRequiredView fails, naming the field
   * or method in its description string, if an id is missing. castView and findRequiredViewAsType
   * fail the same way if the view has the wrong type.
   */
  @UiThread
  public CompanyChangeView_ViewBinding(CompanyChangeView target, View source) {
    this.target = target;

    // A single local is reused for each clickable view, because the same view object is needed for
    // the field cast, the stored reference and the listener.
    View view;
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", REditText.class);
    target.mCompanyLicene = Utils.findRequiredViewAsType(source, R.id.et_company_licence, "field 'mCompanyLicene'", REditText.class);
    // The description string names both the field and the method because this one view feeds a
    // field and a click handler.
    view = Utils.findRequiredView(source, R.id.rl_auth_update, "field 'mRlAuthUpdate' and method 'selectAuthImg'");
    // mRlAuthUpdate is typed only as ViewGroup, so any layout container under rl_auth_update is
    // accepted.
    target.mRlAuthUpdate = Utils.castView(view, R.id.rl_auth_update, "field 'mRlAuthUpdate'", ViewGroup.class);
    mRlAuthUpdateView = view;
    // Each listener captures target. Clicks go through ButterKnife's DebouncingOnClickListener
    // before reaching the target method, so rapid repeated taps are filtered rather than each
    // calling the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAuthImg();
      }
    });
    target.mIvAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'mIvAuthImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_verify_img, "field 'mIvVerifyImg' and method 'getVerifyImg'");
    target.mIvVerifyImg = Utils.castView(view, R.id.iv_get_verify_img, "field 'mIvVerifyImg'", ImageView.class);
    mIvVerifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyImg();
      }
    });
    target.mVerifyImg = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mVerifyImg'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_email_verify, "field 'mTvGetVerifyEmail' and method 'getVerifyEmail'");
    target.mTvGetVerifyEmail = Utils.castView(view, R.id.tv_get_email_verify, "field 'mTvGetVerifyEmail'", TextView.class);
    mTvGetVerifyEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyEmail();
      }
    });
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_email, "field 'mEtVerifyCode'", REditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
    target.mTvFwtk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
    mTvFwtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFwtk();
      }
    });
    target.mTvAuthUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_update_title, "field 'mTvAuthUpdateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_text, "field 'mTvChangeText' and method 'doChangeSendType'");
    target.mTvChangeText = Utils.castView(view, R.id.tv_change_text, "field 'mTvChangeText'", TextView.class);
    mTvChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangeSendType();
      }
    });
    target.mTvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'mTvSendText'", TextView.class);
    target.mRlImVerify = Utils.findRequiredViewAsType(source, R.id.rl_im_verify, "field 'mRlImVerify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_smart_verify, "field 'mLlSmartVerify' and method 'goToSmartVerifyPage'");
    target.mLlSmartVerify = Utils.castView(view, R.id.ll_smart_verify, "field 'mLlSmartVerify'", LinearLayout.class);
    mLlSmartVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSmartVerifyPage();
      }
    });
    target.mTvSmartVerify = Utils.findRequiredViewAsType(source, R.id.tv_smart_verify, "field 'mTvSmartVerify'", TextView.class);
    target.mSbvVerifyButton = Utils.findRequiredViewAsType(source, R.id.sbv_verify_button, "field 'mSbvVerifyButton'", SmartButtonView.class);
    target.mIdCardAuthView = Utils.findRequiredViewAsType(source, R.id.icav_idcardauthview, "field 'mIdCardAuthView'", IdCardAuthGreyView.class);
    // btn_auth_apply is looked up only for its click handler. The target gets no field for it, and
    // unbind reaches it only through mBtnAuthApplyView.
    view = Utils.findRequiredView(source, R.id.btn_auth_apply, "method 'applyCompanyAuth'");
    mBtnAuthApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCompanyAuth();
      }
    });
    // iv_enlarge_image is click-only in the same way and calls previewImg.
    view = Utils.findRequiredView(source, R.id.iv_enlarge_image, "method 'previewImg'");
    mIvEnlargeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChangeView target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything means a repeated call is rejected even if the
    // release below is interrupted.
    this.target = null;

    // Nulls every field set in the constructor so that the target stops holding views from this
    // layout.
    target.mEtCompanyName = null;
    target.mCompanyLicene = null;
    target.mRlAuthUpdate = null;
    target.mIvAuthImg = null;
    target.mIvVerifyImg = null;
    target.mVerifyImg = null;
    target.mTvGetVerifyEmail = null;
    target.mEtVerifyCode = null;
    target.mCbAgreement = null;
    target.mTvFwtk = null;
    target.mTvAuthUpdateTitle = null;
    target.mTvChangeText = null;
    target.mTvSendText = null;
    target.mRlImVerify = null;
    target.mLlSmartVerify = null;
    target.mTvSmartVerify = null;
    target.mSbvVerifyButton = null;
    target.mIdCardAuthView = null;

    // Removing each listener drops the views' reference to the captured target; the listeners were
    // the only other path back to it. This runs after the field clearing and assumes that the
    // constructor completed, so that none of these View fields is null.
    mRlAuthUpdateView.setOnClickListener(null);
    mRlAuthUpdateView = null;
    mIvVerifyImgView.setOnClickListener(null);
    mIvVerifyImgView = null;
    mTvGetVerifyEmailView.setOnClickListener(null);
    mTvGetVerifyEmailView = null;
    mTvFwtkView.setOnClickListener(null);
    mTvFwtkView = null;
    mTvChangeTextView.setOnClickListener(null);
    mTvChangeTextView = null;
    mLlSmartVerifyView.setOnClickListener(null);
    mLlSmartVerifyView = null;
    mBtnAuthApplyView.setOnClickListener(null);
    mBtnAuthApplyView = null;
    mIvEnlargeImageView.setOnClickListener(null);
    mIvEnlargeImageView = null;
  }
}
