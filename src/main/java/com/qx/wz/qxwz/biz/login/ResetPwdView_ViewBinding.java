/*
 * Binds ResetPwdView's two password fields and its confirm button from the given source view, and
 * routes taps on the button to requestResetPwd, which takes no view argument.
 */
package com.qx.wz.qxwz.biz.login;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;

public class ResetPwdView_ViewBinding implements Unbinder {
  private ResetPwdView target;

  private View btnConfirmView;

  /**
   * There is no one-argument constructor here, so the caller must pass the view that holds these
   * ids.
   */
  @UiThread
  public ResetPwdView_ViewBinding(final ResetPwdView target, View source) {
    this.target = target;

    View view;
    target.mEtPwdReset = Utils.findRequiredViewAsType(source, R.id.et_pwd_reset, "field 'mEtPwdReset'", REditText.class);
    target.mEtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'", REditText.class);
    // The button is both a field and the click target, so one lookup serves both, and the cast
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'requestResetPwd'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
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
    ResetPwdView target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdReset = null;
    target.mEtPwdConfirm = null;
    target.mBtnConfirm = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
