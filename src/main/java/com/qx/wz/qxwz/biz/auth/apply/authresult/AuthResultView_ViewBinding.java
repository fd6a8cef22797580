/*
 * Looks up the four result views of AuthResultView under a given root, stores them in its fields,
 * and clears them again in unbind. Unlike the activity bindings, it has no constructor that takes
 * only the target, so the caller must supply the root view. It sets no click listeners.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class AuthResultView_ViewBinding implements Unbinder {
  private AuthResultView target;

  @UiThread
  public AuthResultView_ViewBinding(AuthResultView target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.auth_result_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.auth_result_tip, "field 'mTvTip'", TextView.class);
    target.mIvResultPerson = Utils.findRequiredViewAsType(source, R.id.iv_result_person, "field 'mIvResultPerson'", ImageView.class);
    target.mIvResultCompany = Utils.findRequiredViewAsType(source, R.id.iv_result_company, "field 'mIvResultCompany'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthResultView target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvTip = null;
    target.mIvResultPerson = null;
    target.mIvResultCompany = null;
  }
}
