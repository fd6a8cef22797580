/*
 * Binds RegisterSuccessActivity's back text and home button to views from its layout, and routes
 * clicks on the button to goHome. unbind reverses all of this. Build it only after the layout is
 * set, because every lookup is required and fails on a missing id. Call unbind at most once.
 */
package com.qx.wz.qxwz.biz.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View viewBtnGoHome;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.bt_return_homepage, "field 'mBtnGoHome' and method 'goHome'");
    target.mBtnGoHome = Utils.castView(view, R.id.bt_return_homepage, "field 'mBtnGoHome'", Button.class);
    // A separate reference is kept so unbind can still detach the listener after the target's
    // field is nulled.
    viewBtnGoHome = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling goHome.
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
    RegisterSuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mBtnGoHome = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewBtnGoHome.setOnClickListener(null);
    viewBtnGoHome = null;
  }
}
