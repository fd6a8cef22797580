/*
 * Binds the control center fragment's three placeholder views and its two retry buttons inside a
 * given view tree. Both buttons get debouncing listeners that call the same clickError method.
 * unbind nulls the fragment's three fields, removes both listeners and throws if called a second
 * time.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

/**
 * Holds the fragment as target until unbind clears it.
 */
public class ControlCenterFragment_ViewBinding implements Unbinder {
  private ControlCenterFragment target;

  /**
   * Stored only so unbind can remove the network retry listener; the next field does the same for
   * the system one.
   */
  private View view2131755171;

  private View view2131755173;

  /**
   * Source is passed in because a fragment has no window; the caller supplies the fragment's root
   * view.
   */
  @UiThread
  public ControlCenterFragment_ViewBinding(final ControlCenterFragment target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so no cast is needed; a missing id throws at bind time with the field
    // named.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // Two separate lookups are needed because one method is bound to two ids, each view getting
    // its own listener.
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

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for nulling its fields after this.target is
    // cleared.
    ControlCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
  }
}
