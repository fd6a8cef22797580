/*
 * ButterKnife binding for PromotionActivity. It looks up the root view, the back TextView and the
 * title TextView by id, and sends clicks on the back view to close. The one-argument constructor
 * searches the whole window's decor view. Unbind clears the fields and the click listener.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvLeftView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // A debouncing listener, so rapid repeated taps do not call close several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
