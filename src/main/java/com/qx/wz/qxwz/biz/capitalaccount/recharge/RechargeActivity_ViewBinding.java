/*
 * Binds RechargeActivity's annotated fields to views found under a source view, and routes tv_left
 * clicks to the activity's close method. The constructor looks up each required view by id and
 * assigns it to the target, and that lookup fails if a view is absent or has the wrong type.
 * unbind reverses this work: it nulls the fields, detaches the click listener and forgets the
 * target, so a second call throws.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept separately from target.mTvBack so that unbind can still remove the listener after the
   * target's fields are cleared.
   */
  private View mTvBackView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no source given, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // The same view backs both the mTvBack field and the close click handler, so it is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'close'");
    target.mTvBack = Utils.castView(view, R.id.tv_left, "field 'mTvBack'", RTextView.class);
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // The target is nulled below, so this guard makes a repeated unbind fail loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
