/*
 * Binds ShoppingActivity's fields to views found under a source view and forwards clicks on three
 * views to the activity. The one-argument constructor uses the activity window's decor view as the
 * search root. The two-argument constructor does the lookups and attaches the listeners. unbind
 * clears the fields and listeners and throws if it is called again.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View tvLeftView;

  private View loginNetworkView;

  private View loginSystemView;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Searching from the decor view covers the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // These three views are looked up as plain Views with no cast, since their fields are declared
    // as View.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_left supplies the mTvLeft field and also calls close with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // btn_login_network and btn_login_system have no field; both clicks go to the same clickError
    // method.
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    loginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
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
    ShoppingActivity target = this.target;
    // The null check makes a second unbind fail with IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;

    // Listeners are removed before dropping the views, because each listener captures the
    // activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    loginNetworkView.setOnClickListener(null);
    loginNetworkView = null;
    loginSystemView.setOnClickListener(null);
    loginSystemView = null;
  }
}
