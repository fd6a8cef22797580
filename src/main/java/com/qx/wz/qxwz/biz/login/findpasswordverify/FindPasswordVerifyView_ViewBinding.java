/*
 * Binds FindPasswordVerifyView's fields to views found under a given root and wires two click
 * handlers: btn_next calls getUserInfoFromNet and btn_change_type calls changeVerifyType. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind then nulls every
 * bound field and can run only once.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;

public class FindPasswordVerifyView_ViewBinding implements Unbinder {
  private FindPasswordVerifyView target;

  private View btnNextView;

  private View btnChangeTypeView;

  /**
   * The root is passed in, and every id below must exist under it.
   */
  @UiThread
  public FindPasswordVerifyView_ViewBinding(final FindPasswordVerifyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mLoginAccountLayout = Utils.findRequiredViewAsType(source, R.id.findpwd_account, "field 'mLoginAccountLayout'", LoginAccountLayout.class);
    target.mLoginInputVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.findpwd_verifycode, "field 'mLoginInputVerifyCodeLayout'", LoginInputVerifyCodeLayout.class);
    View view;
    // One view is both the mBtnNext field and the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'getUserInfoFromNet'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // Debounced so that taps on Next that follow too closely do not send the verification again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfoFromNet();
      }
    });
    target.mTvVerifyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_prompt, "field 'mTvVerifyPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_type, "field 'mBtnChangeType' and method 'changeVerifyType'");
    target.mBtnChangeType = Utils.castView(view, R.id.btn_change_type, "field 'mBtnChangeType'", Button.class);
    btnChangeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVerifyType();
      }
    });
    target.mVoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.voice_code_layout, "field 'mVoiceCodeLayout'", VoiceCodeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordVerifyView target = this.target;
    // The cleared target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginAccountLayout = null;
    target.mLoginInputVerifyCodeLayout = null;
    target.mBtnNext = null;
    target.mTvVerifyPrompt = null;
    target.mBtnChangeType = null;
    target.mVoiceCodeLayout = null;

    // Listeners are removed from the kept views so clicks no longer reach the released target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnChangeTypeView.setOnClickListener(null);
    btnChangeTypeView = null;
  }
}
