/*
 * Wires CompanyApplyFragment's views. The constructor finds the licence image view, stores it in
 * mIvAuthImg, and gives it and the upload row click listeners that call previewImg and
 * selectAuthImg. unbind reverses this and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CompanyApplyFragment_ViewBinding implements Unbinder {
  private CompanyApplyFragment target;

  /**
   * Kept so unbind can remove the image view's listener.
   */
  private View view7f0b0827;

  /**
   * Kept so unbind can remove the upload row's listener.
   */
  private View view7f0b0274;

  @UiThread
  public CompanyApplyFragment_ViewBinding(final CompanyApplyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_auth_img, "field 'mIvAuthImg' and method 'previewImg'");
    target.mIvAuthImg = Utils.castView(view, R.id.iv_auth_img, "field 'mIvAuthImg'", ImageView.class);
    view7f0b0827 = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth_update, "method 'selectAuthImg'");
    view7f0b0274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAuthImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuthImg = null;

    view7f0b0827.setOnClickListener(null);
    view7f0b0827 = null;
    view7f0b0274.setOnClickListener(null);
    view7f0b0274 = null;
  }
}
