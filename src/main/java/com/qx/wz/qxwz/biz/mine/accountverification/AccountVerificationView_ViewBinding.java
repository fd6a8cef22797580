/*
 * Wires an AccountVerificationView to its layout: the constructor looks up three required child
 * views by id and stores them in the target's fields, then attaches a debouncing click listener to
 * the verify button that calls confirmSubmit. unbind reverses this once, nulling the fields and
 * detaching the listener so the binding no longer references the views.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;

public class AccountVerificationView_ViewBinding implements Unbinder {
  private AccountVerificationView target;

  /**
   * Keeps the verify button so unbind can remove the click listener set on it.
   */
  private View view2131361984;

  @UiThread
  public AccountVerificationView_ViewBinding(final AccountVerificationView target, View source) {
    this.target = target;

    View view;
    target.mHtvAccountVerification = Utils.findRequiredViewAsType(source, R.id.htv_account_verification, "field 'mHtvAccountVerification'", HorizontalTextView.class);
    target.mAccountInputverifyLayout = Utils.findRequiredViewAsType(source, R.id.account_inputverify_layout, "field 'mAccountInputverifyLayout'", LoginInputVerifyCodeLayout.class);
    target.mSmartVerfyView = Utils.findRequiredViewAsType(source, R.id.account_svv, "field 'mSmartVerfyView'", SmartAutoVerfyView.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'confirmSubmit'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountVerificationView target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHtvAccountVerification = null;
    target.mAccountInputverifyLayout = null;
    target.mSmartVerfyView = null;

    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
