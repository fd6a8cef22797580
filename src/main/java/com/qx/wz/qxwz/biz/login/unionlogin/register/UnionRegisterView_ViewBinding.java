/*
 * Binds the views of a UnionRegisterView to its fields and wires two click handlers, then undoes
 * all of it in unbind. The constructor looks up each required view by id in the source view, casts
 * it to the field's type and assigns it to the target. For the two clickable views it keeps its
 * own references so unbind can detach their listeners later. unbind may run only once per binding,
 * because a second call finds the target already cleared and throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;

public class UnionRegisterView_ViewBinding implements Unbinder {
  private UnionRegisterView target;

  /**
   * Holds the tv_fwtk view so unbind can remove its click listener after the target field has been
   * nulled.
   */
  private View tvFwtkView;

  /**
   * Holds the btn_register_binded view, which has no field on the target and only a click handler,
   * so this is the sole reference unbind can use to detach it.
   */
  private View viewSource;

  @UiThread
  public UnionRegisterView_ViewBinding(UnionRegisterView target, View source) {
    this.target = target;

    View view;
    target.mTvRegisterBindedTips = Utils.findRequiredViewAsType(source, R.id.tv_register_binded_tips, "field 'mTvRegisterBindedTips'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.union_register_nickname, "field 'mNickname'", LoginAccountLayout.class);
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.union_register_phone, "field 'mRegisterPhone'", LoginAccountLayout.class);
    target.mRegisterSvv = Utils.findRequiredViewAsType(source, R.id.union_register_svv, "field 'mRegisterSvv'", SmartAutoVerfyView.class);
    target.mLoginInputVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.union_register_phone_inputverify_layout, "field 'mLoginInputVerifyCodeLayout'", LoginInputVerifyCodeLayout.class);
    // tv_fwtk is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
    target.mTvFwtk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
    tvFwtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFwtk();
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
    // Only the click handler is bound here; the view itself is never stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_register_binded, "method 'doRegisterAndBinded'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegisterAndBinded();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionRegisterView target = this.target;
    // The target is read and cleared up front, so a repeated unbind fails here instead of nulling
    // fields on a target that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRegisterBindedTips = null;
    target.mNickname = null;
    target.mRegisterPhone = null;
    target.mRegisterSvv = null;
    target.mLoginInputVerifyCodeLayout = null;
    target.mTvFwtk = null;
    target.mCbAgreement = null;

    // Detaching the listeners stops later clicks from calling gotoFwtk or doRegisterAndBinded on
    // the released target.
    tvFwtkView.setOnClickListener(null);
    tvFwtkView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
