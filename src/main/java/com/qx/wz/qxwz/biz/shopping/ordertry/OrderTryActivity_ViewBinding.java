/*
 * Binds the order-try activity's views by id, copying each found view into the activity's fields
 * and wiring click listeners on the close button and the two error-screen buttons. The
 * two-argument constructor does every lookup against a source view; the one-argument form uses the
 * window's decor view, so it needs the content view to be set first. unbind reverses each step,
 * clearing the activity's fields and detaching the listeners, and can succeed only once.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OrderTryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks this binding as released.
   */
  private OrderTryActivity target;

  /**
   * Held only so unbind can detach the click listener it set on this view.
   */
  private View tvLeftView;

  private View loginNetworkView;

  private View loginSystemView;

  @UiThread
  public OrderTryActivity_ViewBinding(OrderTryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTryActivity_ViewBinding(final OrderTryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // One view serves both a field and a click handler, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so close runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    loginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    // Both error buttons route to the same clickError handler.
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    loginSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTryActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    loginNetworkView.setOnClickListener(null);
    loginNetworkView = null;
    loginSystemView.setOnClickListener(null);
    loginSystemView = null;
  }
}
