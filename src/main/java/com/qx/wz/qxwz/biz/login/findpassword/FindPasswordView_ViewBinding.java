/*
 * Binds the account layout, the image-code layout and the Next button of FindPasswordView from a
 * given root, and sends debounced Next taps to getUserInfoFromNet. unbind clears those fields and
 * detaches the listener, and may run only once.
 */
package com.qx.wz.qxwz.biz.login.findpassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyImgLayout;

public class FindPasswordView_ViewBinding implements Unbinder {
  private FindPasswordView target;

  private View view7f0a00dc;

  @UiThread
  public FindPasswordView_ViewBinding(final FindPasswordView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source, so that root must contain
    // findpwd_account, findpwd_verifyimg and btn_next.
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.findpwd_account, "field 'mAccountLayout'", LoginAccountLayout.class);
    target.mInputVerifyImgLayout = Utils.findRequiredViewAsType(source, R.id.findpwd_verifyimg, "field 'mInputVerifyImgLayout'", LoginInputVerifyImgLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'getUserInfoFromNet'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUserInfoFromNet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountLayout = null;
    target.mInputVerifyImgLayout = null;
    target.mBtnNext = null;

    // The button is reached through the field kept in this class, because the target's mBtnNext
    // was nulled just above.
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
  }
}
