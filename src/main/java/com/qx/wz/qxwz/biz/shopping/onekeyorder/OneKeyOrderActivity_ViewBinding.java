/*
 * Binds the views of OneKeyOrderActivity by id and wires its clicks. The constructor fills five
 * fields on the activity and sets debounced click listeners: tv_left calls close, and both error
 * buttons call clickError. unbind nulls those fields and removes the listeners. Because target is
 * cleared, a second unbind throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.shopping.onekeyorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OneKeyOrderActivity_ViewBinding implements Unbinder {
  private OneKeyOrderActivity target;

  private View tvLeftView;

  private View btnLoginNetworkView;

  private View btnLoginSystemView;

  @UiThread
  public OneKeyOrderActivity_ViewBinding(OneKeyOrderActivity target) {
    // The one-argument form looks up the views inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyOrderActivity_ViewBinding(final OneKeyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field when the id is missing from the
    // layout.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    // castView checks that the view found is a TextView before it is assigned.
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Keeps a reference to the view so unbind can remove its listener.
    tvLeftView = view;
    // A debouncing listener, so rapid repeated taps do not call close several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    btnLoginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    btnLoginSystemView = view;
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
    OneKeyOrderActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    // Clears each stored listener so the views no longer refer to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnLoginNetworkView.setOnClickListener(null);
    btnLoginNetworkView = null;
    btnLoginSystemView.setOnClickListener(null);
    btnLoginSystemView = null;
  }
}
