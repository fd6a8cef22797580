/*
 * Connects AccountVerificationActivity's annotated fields to views found under a root view and
 * wires the back button. The constructor looks up each id, with Butter Knife's required lookups
 * failing on a missing view, and sets a debouncing click listener that calls back(). unbind clears
 * those fields and the listener, and may run only once.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class AccountVerificationActivity_ViewBinding implements Unbinder {
  private AccountVerificationActivity target;

  private View tvLeftView;

  @UiThread
  public AccountVerificationActivity_ViewBinding(AccountVerificationActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountVerificationActivity_ViewBinding(final AccountVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'back'");
    target.mTvBack = Utils.castView(view, R.id.tv_left, "field 'mTvBack'", TextView.class);
    // The button is kept so that unbind can remove its listener after the target reference is
    // cleared.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountVerificationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
