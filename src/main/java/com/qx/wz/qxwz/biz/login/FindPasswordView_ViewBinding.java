/*
 * Connects the layout to FindPasswordView. Each required view is looked up by id and cast into the
 * target's field. The image and the next button get debounced click listeners that call
 * getVerifyImg and getUserInfoFromNet. The two clickable views are kept here so unbind can remove
 * their listeners; unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;

public class FindPasswordView_ViewBinding implements Unbinder {
  private FindPasswordView target;

  private View mIvImgView;
  private View mBtnNextView;

  @UiThread
  public FindPasswordView_ViewBinding(final FindPasswordView target,
                                      View source) {
    this.target = target;

    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", REditText.class);
    // A missing view fails with a message naming both the field and the click method tied to this
    // id.
    View view = Utils.findRequiredView(source, R.id.iv_verify_img, "field 'mIvImg' and method 'getVerifyImg'");
    target.mIvImg = Utils.castView(view, R.id.iv_verify_img, "field 'mIvImg'", ImageView.class);
    mIvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyImg();
      }
    });
    target.mEtVerifyImg = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mEtVerifyImg'", REditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'getUserInfoFromNet'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    target.mTvUser = null;
    target.mIvImg = null;
    target.mEtVerifyImg = null;
    target.mBtnNext = null;

    // The listener closures hold the constructor's target, so without these calls a click after
    // unbind would still reach it.
    mIvImgView.setOnClickListener(null);
    mIvImgView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
