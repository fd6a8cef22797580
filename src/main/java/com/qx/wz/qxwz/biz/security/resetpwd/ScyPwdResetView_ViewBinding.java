/*
 * Binds ScyPwdResetView in the ButterKnife pattern. The constructor assigns the three password
 * fields and the confirm button to the target, and makes a confirm click call requestResetPwd
 * through a debouncing listener. unbind clears those fields and the listener, and throws if it is
 * called twice.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;

public class ScyPwdResetView_ViewBinding implements Unbinder {
  private ScyPwdResetView target;

  /**
   * The confirm button is kept apart from the target's field so unbind can still detach the
   * listener after the field is nulled.
   */
  private View mBtnConfirmView;

  @UiThread
  public ScyPwdResetView_ViewBinding(final ScyPwdResetView target, View source) {
    this.target = target;

    View view;
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtPwdOld'", REditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtPwdNew'", REditText.class);
    target.mEtPwdCheck = Utils.findRequiredViewAsType(source, R.id.et_pwd_check, "field 'mEtPwdCheck'", REditText.class);
    // A single lookup serves both the mBtnConfirm field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'requestResetPwd'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestResetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScyPwdResetView target = this.target;
    // The first unbind sets target to null, so this guard rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdCheck = null;
    target.mBtnConfirm = null;

    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
