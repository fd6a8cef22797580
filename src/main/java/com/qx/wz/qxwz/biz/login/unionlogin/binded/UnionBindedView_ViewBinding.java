/*
 * Connects UnionBindedView to its layout. The constructor looks up each view by id, stores it in
 * the matching field, and attaches debounced click listeners that call doRegisterAndBinded,
 * doLoginMethod and gotoFwtk. References to the three clickable views are kept so that unbind can
 * detach their listeners and then null every field. Binding must happen before initView runs,
 * since initView uses the fields, and unbind can run only once.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.captcha.CaptchaAutoVerfyView;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;

public class UnionBindedView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which uses it to detect a second call.
   */
  private UnionBindedView target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners.
   */
  private View mRegisterBindedView;

  private View mLoginMethodView;

  private View mFwtkView;

  /**
   * Each required lookup throws if the id is absent from source or has another type, so a layout
   * that drops one of these views fails here rather than at first use.
   */
  @UiThread
  public UnionBindedView_ViewBinding(UnionBindedView target, View source) {
    this.target = target;

    target.mBindedPhone = Utils.findRequiredViewAsType(source, R.id.union_binded_phone, "field 'mBindedPhone'", LoginAccountLayout.class);
    target.mBindedAccount = Utils.findRequiredViewAsType(source, R.id.union_binded_account, "field 'mBindedAccount'", LoginAccountLayout.class);
    target.mBindedSvv = Utils.findRequiredViewAsType(source, R.id.union_binded_svv, "field 'mBindedSvv'", SmartAutoVerfyView.class);
    target.mCaptchaAutoVerfyView = Utils.findRequiredViewAsType(source, R.id.union_binded_cavv, "field 'mCaptchaAutoVerfyView'", CaptchaAutoVerfyView.class);
    target.mLoginPwdLayout = Utils.findRequiredViewAsType(source, R.id.union_binded_pwd, "field 'mLoginPwdLayout'", LoginPwdLayout.class);
    target.mLoginInputVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.union_binded_phone_inputverify_layout, "field 'mLoginInputVerifyCodeLayout'", LoginInputVerifyCodeLayout.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports
    // everything that depends on that view.
    view = Utils.findRequiredView(source, R.id.btn_register_binded, "field 'mBtnLogin' and method 'doRegisterAndBinded'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_register_binded, "field 'mBtnLogin'", Button.class);
    mRegisterBindedView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not send two
    // bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegisterAndBinded();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_method, "field 'mBtnLoginMethod' and method 'doLoginMethod'");
    target.mBtnLoginMethod = Utils.castView(view, R.id.btn_login_method, "field 'mBtnLoginMethod'", Button.class);
    mLoginMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoginMethod();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionBindedView target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindedPhone = null;
    target.mBindedAccount = null;
    target.mBindedSvv = null;
    target.mCaptchaAutoVerfyView = null;
    target.mLoginPwdLayout = null;
    target.mLoginInputVerifyCodeLayout = null;
    target.mBtnLogin = null;
    target.mBtnLoginMethod = null;
    target.mTvFwtk = null;
    target.mCbAgreement = null;

    // Clearing each listener drops its reference to the target, so the views can no longer call
    // into an unbound screen.
    mRegisterBindedView.setOnClickListener(null);
    mRegisterBindedView = null;
    mLoginMethodView.setOnClickListener(null);
    mLoginMethodView = null;
    mFwtkView.setOnClickListener(null);
    mFwtkView = null;
  }
}
