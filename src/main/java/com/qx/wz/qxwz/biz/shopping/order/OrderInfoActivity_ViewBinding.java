/*
 * Connects OrderInfoActivity's bound fields and click handlers to views found under a source view,
 * and undoes this in unbind(). The constructor looks up each required view by id and casts the
 * TextViews. It attaches debounced listeners that call close() or clickError() on the activity. It
 * keeps the three clickable views in fields so unbind() can remove their listeners later.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * These three fields hold the retry-network, retry-system and back views, so that unbind() can
   * clear their listeners.
   */
  private View view2131755171;

  private View view2131755173;

  private View view2131756134;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found. The description string names the field or
    // method in that error.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_left is both a bound field and a click target. It is found once, cast to TextView, kept
    // for unbinding and given the close listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131756134 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // Both retry buttons call the same clickError().
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    view2131755173 = view;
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
    OrderInfoActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again. The steps
    // after it null the activity's fields and remove the listeners, so the views no longer hold
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    view2131756134.setOnClickListener(null);
    view2131756134 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
  }
}
