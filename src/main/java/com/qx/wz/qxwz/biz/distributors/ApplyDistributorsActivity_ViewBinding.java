/*
 * Binds ApplyDistributorsActivity's annotated fields by looking up each id in a source view, sends
 * clicks on the back button to close, and undoes all of this in unbind. The one-argument
 * constructor uses the activity window's decor view as that source.
 */
package com.qx.wz.qxwz.biz.distributors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ApplyDistributorsActivity_ViewBinding implements Unbinder {
  private ApplyDistributorsActivity target;

  private View tvLeftView;

  @UiThread
  public ApplyDistributorsActivity_ViewBinding(ApplyDistributorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDistributorsActivity_ViewBinding(final ApplyDistributorsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The tv_left view is kept in tvLeftView so that unbind can remove the click listener set
    // here.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener hands each accepted click to doClick, which calls the activity's
    // close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDistributorsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
