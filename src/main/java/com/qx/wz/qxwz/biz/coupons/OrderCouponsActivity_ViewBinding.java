/*
 * Fills OrderCouponsActivity's container view, left title TextView and center title from the
 * window or from a given root view. It sends left-button clicks to close through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the fields and the
 * listener, and throws if it is called a second time.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OrderCouponsActivity_ViewBinding implements Unbinder {
  private OrderCouponsActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvLeftView;

  @UiThread
  public OrderCouponsActivity_ViewBinding(OrderCouponsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponsActivity_ViewBinding(final OrderCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through to close.
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponsActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
