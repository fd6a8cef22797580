/*
 * Connects FtAuthResultActivity's three fields and its close handler to views under a root view,
 * which defaults to the window's decor view, and reverses this in unbind. Only the left title text
 * gets a click listener. It is kept in view7f0a07f5 so unbind can remove it. A missing id makes
 * the lookups fail with the quoted field name.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FtAuthResultActivity_ViewBinding implements Unbinder {
  private FtAuthResultActivity target;

  private View view7f0a07f5;

  @UiThread
  public FtAuthResultActivity_ViewBinding(FtAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FtAuthResultActivity_ViewBinding(final FtAuthResultActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view7f0a07f5 = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap runs
    // close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FtAuthResultActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    view7f0a07f5.setOnClickListener(null);
    view7f0a07f5 = null;
  }
}
