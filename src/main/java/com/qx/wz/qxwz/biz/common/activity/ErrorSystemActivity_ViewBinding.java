/*
 * Assigns ErrorSystemActivity's two view fields and wires its home-button click to goHome, finding
 * the views under a root view; unbind reverses all of this. The constructor must run once the
 * layout is inflated, because each lookup is required and fails if its id is absent. unbind may
 * run only once.
 */
package com.qx.wz.qxwz.biz.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ErrorSystemActivity_ViewBinding implements Unbinder {
  private ErrorSystemActivity target;

  private View view2131361986;

  @UiThread
  public ErrorSystemActivity_ViewBinding(ErrorSystemActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorSystemActivity_ViewBinding(final ErrorSystemActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_return_homepage, "field 'mBtnGoHome' and method 'goHome'");
    target.mBtnGoHome = Utils.castView(view, R.id.bt_return_homepage, "field 'mBtnGoHome'", Button.class);
    view2131361986 = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap does not call goHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorSystemActivity target = this.target;
    // A second unbind fails fast instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mBtnGoHome = null;

    // Removing the listener stops the button from holding the anonymous class, which in turn holds
    // the activity.
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
  }
}
