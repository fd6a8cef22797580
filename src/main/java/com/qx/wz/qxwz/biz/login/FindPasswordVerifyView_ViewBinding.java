/*
 * Connects the layout to FindPasswordVerifyView. The constructor looks up each required view by id
 * and casts it into the target's field. It wires the three clickable views to getVerifyCode,
 * getUserInfoFromNet and changeVerifyType through debounced click listeners. Those clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners and drop every
 * reference; after that the target's views are null and must not be used.
 */
package com.qx.wz.qxwz.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

public class FindPasswordVerifyView_ViewBinding implements Unbinder {
  private FindPasswordVerifyView target;

  private View mTvGetVerifyView;
  private View mBtnNextView;
  private View mBtnChangeTypeView;

  @UiThread
  public FindPasswordVerifyView_ViewBinding(final FindPasswordVerifyView target,
                                            View source) {
    this.target = target;

    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    // The id is looked up once as a plain View, so the same instance both fills the typed field
    // and receives the listener. If the view is missing, the error text names both the field and
    // the method.
    View view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'getVerifyCode'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", RTextView.class);
    mTvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", REditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'getUserInfoFromNet'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfoFromNet();
      }
    });
    target.mTvVerifyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_prompt, "field 'mTvVerifyPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_type, "field 'mBtnChangeType' and method 'changeVerifyType'");
    target.mBtnChangeType = Utils.castView(view, R.id.btn_change_type, "field 'mBtnChangeType'", Button.class);
    mBtnChangeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVerifyType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordVerifyView target = this.target;
    // A second unbind call fails fast; clearing target first makes that check hold from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUser = null;
    target.mTvGetVerify = null;
    target.mEtVerify = null;
    target.mBtnNext = null;
    target.mTvVerifyPrompt = null;
    target.mBtnChangeType = null;

    // The listener closures capture the constructor's target, so without these calls a click after
    // unbind would still reach it.
    mTvGetVerifyView.setOnClickListener(null);
    mTvGetVerifyView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
    mBtnChangeTypeView.setOnClickListener(null);
    mBtnChangeTypeView = null;
  }
}
