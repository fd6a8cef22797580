/*
 * Binds the Activity's three annotated views from a source view and sends debounced clicks on the
 * left title button to close. On unbind it clears those references and the listener.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsMainActivity_ViewBinding implements Unbinder {
  private DistributorsMainActivity target;

  private View view7f0a07f5;

  @UiThread
  public DistributorsMainActivity_ViewBinding(DistributorsMainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present in the
    // Activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorsMainActivity_ViewBinding(final DistributorsMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // The view is kept so that unbind can detach the click listener from this same view.
    view7f0a07f5 = view;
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
    DistributorsMainActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    // Removing the listener means the view no longer holds the anonymous class that references the
    // Activity.
    view7f0a07f5.setOnClickListener(null);
    view7f0a07f5 = null;
  }
}
