/*
 * Binds RewardDetailActivity's annotated fields to views from its layout and routes clicks on
 * tv_left to close; unbind clears those references and the listener.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  private View view7f0a07f5;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // One lookup serves both the mTvLeft field and the close handler, and the view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view7f0a07f5 = view;
    // The debouncing listener filters rapid repeated clicks before calling close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;

    view7f0a07f5.setOnClickListener(null);
    view7f0a07f5 = null;
  }
}
