/*
 * Connects a ScyBindPhoneView to its layout. The constructor looks up each required widget in the
 * given root, stores it in the view's fields and wires the get-code and confirm buttons to
 * getVerifyCode and verify through debouncing listeners. unbind reverses this by clearing the
 * fields and both listeners, and it may run only once.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

public class ScyBindPhoneView_ViewBinding implements Unbinder {
  private ScyBindPhoneView target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View getVerifyView;

  private View btnConfirmView;

  @UiThread
  public ScyBindPhoneView_ViewBinding(final ScyBindPhoneView target, View source) {
    this.target = target;

    View view;
    // The description names the field and method tied to this id, and it appears in the error
    // raised when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'getVerifyCode'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", RTextView.class);
    getVerifyView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", REditText.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mEtNewPhone'", REditText.class);
    target.mTvNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'mTvNewTitle'", TextView.class);
    target.mTvVeriTitle = Utils.findRequiredViewAsType(source, R.id.tv_veri_title, "field 'mTvVeriTitle'", TextView.class);
    target.mVoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.voice_code_layout, "field 'mVoiceCodeLayout'", VoiceCodeLayout.class);
    // The confirm button has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'verify'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScyBindPhoneView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetVerify = null;
    target.mEtVerify = null;
    target.mEtNewPhone = null;
    target.mTvNewTitle = null;
    target.mTvVeriTitle = null;
    target.mVoiceCodeLayout = null;

    // Removes the listeners so these views stop holding the target through them.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
