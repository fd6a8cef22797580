/*
 * Binds the activity's views by id from a root view, which defaults to the window's decor view,
 * and routes clicks on the left title text to close. unbind clears every bound field and removes
 * the click listener, and may run only once.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsRewardDetailActivity_ViewBinding implements Unbinder {
  private DistributorsRewardDetailActivity target;

  private View tvLeftView;

  @UiThread
  public DistributorsRewardDetailActivity_ViewBinding(
      DistributorsRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorsRewardDetailActivity_ViewBinding(final DistributorsRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // the layout and these fields must stay in step.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before calling close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // This view is only stored as a field; its click handler is installed by
    // DistributorsRewardDetailView_ViewBinding.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsRewardDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
