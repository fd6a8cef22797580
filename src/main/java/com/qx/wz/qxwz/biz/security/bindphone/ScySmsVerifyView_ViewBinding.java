/*
 * Binds ScySmsVerifyView in the ButterKnife pattern. The constructor finds each required view in
 * source, casts it, stores it in the target's field, and attaches debouncing click listeners that
 * call getVerifyCode and verify. unbind undoes all of this and may run only once.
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

public class ScySmsVerifyView_ViewBinding implements Unbinder {
  private ScySmsVerifyView target;

  /**
   * The get-code view is kept here so unbind can detach its listener.
   */
  private View mTvGetVerifyView;

  private View mBtnNextView;

  @UiThread
  public ScySmsVerifyView_ViewBinding(final ScySmsVerifyView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that is raised if the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'getVerifyCode'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", RTextView.class);
    mTvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_cur_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", REditText.class);
    target.mVoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.voice_code_layout, "field 'mVoiceCodeLayout'", VoiceCodeLayout.class);
    // btn_next gets no field on the target, only a click listener, so only this reference to it is
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'verify'");
    mBtnNextView = view;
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
    ScySmsVerifyView target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetVerify = null;
    target.mTvPhone = null;
    target.mEtVerify = null;
    target.mVoiceCodeLayout = null;

    // Listeners are removed so the views no longer hold references back to the target.
    mTvGetVerifyView.setOnClickListener(null);
    mTvGetVerifyView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
