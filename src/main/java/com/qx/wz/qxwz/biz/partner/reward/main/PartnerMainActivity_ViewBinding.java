/*
 * Wires PartnerMainActivity's views. It looks up the required views under a root, stores them in
 * the activity's fields and routes clicks on tv_left to close. unbind reverses this and may be
 * called only once.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PartnerMainActivity_ViewBinding implements Unbinder {
  private PartnerMainActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View mTvLeftView;

  @UiThread
  public PartnerMainActivity_ViewBinding(PartnerMainActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerMainActivity_ViewBinding(final PartnerMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so the layout must contain view,
    // tv_left and tv_center.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    mTvLeftView = view;
    // The debouncing listener drops rapid repeated clicks, so close runs once per tap.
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
    PartnerMainActivity target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    mTvLeftView.setOnClickListener(null);
    mTvLeftView = null;
  }
}
