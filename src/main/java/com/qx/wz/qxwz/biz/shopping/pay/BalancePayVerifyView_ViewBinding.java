/*
 * Connects BalancePayVerifyView to its layout. The constructor finds each required view in source
 * and casts it into the matching public field. It attaches debounced click listeners that call
 * imgCaptcha, smartVerify, smsCaptcha, confirmPay and back on the target. The five clickable views
 * are also kept in private fields so that unbind can remove their listeners after clearing the
 * target's view fields. The constructor must run before the view touches its fields, and unbind
 * may run only once.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;

public class BalancePayVerifyView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  private BalancePayVerifyView target;

  /**
   * This field and the four after it keep the clickable views so unbind can detach their
   * listeners.
   */
  private View view7f0a08a2;

  private View view7f0a0281;

  private View view7f0a08a4;

  private View view7f0a008b;

  private View view7f0a0085;

  @UiThread
  public BalancePayVerifyView_ViewBinding(final BalancePayVerifyView target, View source) {
    this.target = target;

    View view;
    target.mBindMobileLayout = Utils.findRequiredViewAsType(source, R.id.bind_number_layout, "field 'mBindMobileLayout'", LinearLayout.class);
    target.mMobileNumberTv = Utils.findRequiredViewAsType(source, R.id.auth_mobile_number, "field 'mMobileNumberTv'", TextView.class);
    target.mUnBindMobileTv = Utils.findRequiredViewAsType(source, R.id.unbind_mobile_tv, "field 'mUnBindMobileTv'", TextView.class);
    target.mImgCaptchaEt = Utils.findRequiredViewAsType(source, R.id.verify_account_pic_et, "field 'mImgCaptchaEt'", EditText.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised when the view is not found in source.
    view = Utils.findRequiredView(source, R.id.verify_account_pic_iv, "field 'mImgCaptchaIv' and method 'imgCaptcha'");
    target.mImgCaptchaIv = Utils.castView(view, R.id.verify_account_pic_iv, "field 'mImgCaptchaIv'", ImageView.class);
    view7f0a08a2 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so rapid taps do not call imgCaptcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCaptcha();
      }
    });
    target.mPicVerifyLayout = Utils.findRequiredViewAsType(source, R.id.pic_verify_layout, "field 'mPicVerifyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.intel_verify_layout, "field 'mIntelVerifyLayout' and method 'smartVerify'");
    target.mIntelVerifyLayout = Utils.castView(view, R.id.intel_verify_layout, "field 'mIntelVerifyLayout'", LinearLayout.class);
    view7f0a0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smartVerify();
      }
    });
    target.mIntelVerifyView = Utils.findRequiredViewAsType(source, R.id.intel_verify_view, "field 'mIntelVerifyView'", SmartButtonView.class);
    target.mIntelVerifyTv = Utils.findRequiredViewAsType(source, R.id.intel_verify_tv, "field 'mIntelVerifyTv'", TextView.class);
    target.mSmsCaptchaEt = Utils.findRequiredViewAsType(source, R.id.verify_account_sms_et, "field 'mSmsCaptchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_account_sms_tv, "field 'mSmsCaptchaTv' and method 'smsCaptcha'");
    target.mSmsCaptchaTv = Utils.castView(view, R.id.verify_account_sms_tv, "field 'mSmsCaptchaTv'", TextView.class);
    view7f0a08a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_confirm_pay, "field 'mConfirmPayView' and method 'confirmPay'");
    target.mConfirmPayView = Utils.castView(view, R.id.balance_confirm_pay, "field 'mConfirmPayView'", TextView.class);
    view7f0a008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
    // The back button has no field in the view; only its listener is bound and kept for unbind.
    view = Utils.findRequiredView(source, R.id.auth_verify_back, "method 'back'");
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePayVerifyView target = this.target;
    // Refuses a second unbind; the target reference is cleared before the fields so any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindMobileLayout = null;
    target.mMobileNumberTv = null;
    target.mUnBindMobileTv = null;
    target.mImgCaptchaEt = null;
    target.mImgCaptchaIv = null;
    target.mPicVerifyLayout = null;
    target.mIntelVerifyLayout = null;
    target.mIntelVerifyView = null;
    target.mIntelVerifyTv = null;
    target.mSmsCaptchaEt = null;
    target.mSmsCaptchaTv = null;
    target.mConfirmPayView = null;

    // Listeners are removed from the kept views so the views no longer hold the target through
    // them.
    view7f0a08a2.setOnClickListener(null);
    view7f0a08a2 = null;
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a08a4.setOnClickListener(null);
    view7f0a08a4 = null;
    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
  }
}
