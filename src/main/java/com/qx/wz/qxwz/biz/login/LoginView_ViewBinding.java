/*
 * Binds the views of a login screen onto the fields of a LoginView and wires three click handlers,
 * then undoes all of it in unbind. The constructor looks up each view by id under the given source
 * root and stores it in the target. For the clickable views it also keeps the view in a private
 * field, so unbind can later detach the listener. unbind may run only once after construction: it
 * clears the target, nulls every bound field and removes the three listeners.
 */
package com.qx.wz.qxwz.biz.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyImgLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;
import com.qx.wz.view.RTextView;

public class LoginView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already cleared.
   */
  private LoginView target;

  /**
   * Kept only so unbind can remove the click listener from the tv_left view; the next two fields
   * follow the same pattern for tv_right and btn_login.
   */
  private View view7f0a07f5;

  private View view7f0a0842;

  private View view7f0a00d8;

  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field in that error, so the layout must contain every id bound here.
    target.mView1 = Utils.findRequiredView(source, R.id.ll_login_1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.ll_login_2, "field 'mView2'");
    View view;
    // This view serves both as a field and as a click target, so it is found once, cast,
    // remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'finish'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", RTextView.class);
    view7f0a07f5 = view;
    // With DebouncingOnClickListener, a rapid second tap that arrives before the first has been
    // handled is dropped; each delivered tap on tv_left calls finish() on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'register'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0a0842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // register receives the clicked view, unlike finish and login, which take no argument.
        target.register(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mLoginAccountLayout = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'mLoginAccountLayout'", LoginAccountLayout.class);
    target.mLoginAccountVerifyImgLayout2 = Utils.findRequiredViewAsType(source, R.id.login_verify_img2, "field 'mLoginAccountVerifyImgLayout2'", LoginInputVerifyImgLayout.class);
    target.mLoginPwdLayout = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwdLayout'", LoginPwdLayout.class);
    // login_phone is bound with the same LoginAccountLayout type as login_account, so the two
    // differ only by id.
    target.mLoginPhoneLayout = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhoneLayout'", LoginAccountLayout.class);
    target.mLoginAccountVerifyImgLayout1 = Utils.findRequiredViewAsType(source, R.id.login_verify_img1, "field 'mLoginAccountVerifyImgLayout1'", LoginInputVerifyImgLayout.class);
    target.mLoginInputVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_phone_inputverify_layout, "field 'mLoginInputVerifyCodeLayout'", LoginInputVerifyCodeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.mVerfiycodeSendAlert = Utils.findRequiredViewAsType(source, R.id.verfiycode_send_alert, "field 'mVerfiycodeSendAlert'", TextView.class);
    target.mVoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.voice_code_layout, "field 'mVoiceCodeLayout'", VoiceCodeLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckBox'", CheckBox.class);
    target.mTvfwfk = Utils.findRequiredViewAsType(source, R.id.tv_fwtk, "field 'mTvfwfk'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginView target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView1 = null;
    target.mView2 = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mLoginAccountLayout = null;
    target.mLoginAccountVerifyImgLayout2 = null;
    target.mLoginPwdLayout = null;
    target.mLoginPhoneLayout = null;
    target.mLoginAccountVerifyImgLayout1 = null;
    target.mLoginInputVerifyCodeLayout = null;
    target.mBtnLogin = null;
    target.mTabLayout = null;
    target.mVerfiycodeSendAlert = null;
    target.mVoiceCodeLayout = null;
    target.mCheckBox = null;
    target.mTvfwfk = null;
    target.mIvBanner = null;

    // Listeners are removed after the fields are nulled; the views kept in this class make that
    // possible even though the target no longer holds them.
    view7f0a07f5.setOnClickListener(null);
    view7f0a07f5 = null;
    view7f0a0842.setOnClickListener(null);
    view7f0a0842 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
  }
}
