/*
 * Connects ApplyOpenView to its layout. The constructor looks up each id in source, assigns it to
 * the matching field of ApplyOpenView, and attaches debounced click listeners that call the view's
 * handlers. unbind undoes all of this. Every id is looked up as required, so a layout without one
 * of them fails during construction.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.view.REditText;

public class ApplyOpenView_ViewBinding implements Unbinder {
  private ApplyOpenView target;

  /**
   * These references are kept only so unbind can detach the listeners it added.
   */
  private View ivVerifyImgView;
  private View rlSmartVerifyView;
  private View tvFwtkView;
  private View btnPartnerApplyView;

  @UiThread
  public ApplyOpenView_ViewBinding(final ApplyOpenView target, View source) {
    this.target = target;

    View view;
    // The message text names the field and handler for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_get_verify_img, "field 'mIvVerifyImg' and method 'getVerifyImg'");
    target.mIvVerifyImg = Utils.castView(view, R.id.iv_get_verify_img, "field 'mIvVerifyImg'", ImageView.class);
    ivVerifyImgView = view;
    // The debouncing listener drops rapid repeat taps, so each handler runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyImg();
      }
    });
    target.mVerifyImg = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mVerifyImg'", REditText.class);
    target.mRlImVerify = Utils.findRequiredViewAsType(source, R.id.rl_im_verify, "field 'mRlImVerify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_smart_verify, "field 'mRlSmartVerify' and method 'goToSmartVerifyPage'");
    target.mRlSmartVerify = Utils.castView(view, R.id.rl_smart_verify, "field 'mRlSmartVerify'", RelativeLayout.class);
    rlSmartVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSmartVerifyPage();
      }
    });
    target.mTvSmartVerify = Utils.findRequiredViewAsType(source, R.id.tv_smart_verify, "field 'mTvSmartVerify'", TextView.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.mSbvVerifyButton = Utils.findRequiredViewAsType(source, R.id.sbv_verify_button, "field 'mSbvVerifyButton'", SmartButtonView.class);
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
    target.mTvFwtk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
    tvFwtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFwtk();
      }
    });
    // The submit button has no field; only its listener is kept, and it passes the clicked view on
    // to submitApply.
    view = Utils.findRequiredView(source, R.id.btn_partner_apply, "method 'submitApply'");
    btnPartnerApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitApply(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOpenView target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is detected even if an exception is
    // thrown later.
    this.target = null;

    // The nulled fields are why ApplyOpenView checks its views for null before using them.
    target.mIvVerifyImg = null;
    target.mVerifyImg = null;
    target.mRlImVerify = null;
    target.mRlSmartVerify = null;
    target.mTvSmartVerify = null;
    target.mCbAgreement = null;
    target.mSbvVerifyButton = null;
    target.mTvFwtk = null;

    // Removing the listeners stops the views from holding the view object through the anonymous
    // callbacks.
    ivVerifyImgView.setOnClickListener(null);
    ivVerifyImgView = null;
    rlSmartVerifyView.setOnClickListener(null);
    rlSmartVerifyView = null;
    tvFwtkView.setOnClickListener(null);
    tvFwtkView = null;
    btnPartnerApplyView.setOnClickListener(null);
    btnPartnerApplyView = null;
  }
}
