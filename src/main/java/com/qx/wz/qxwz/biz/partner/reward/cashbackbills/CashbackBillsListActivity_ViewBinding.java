/*
 * Binds the activity's title, back button and container view from a root view, and sends
 * back-button clicks to close. Unbind reverses this by clearing the fields and the click listener.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CashbackBillsListActivity_ViewBinding implements Unbinder {
  private CashbackBillsListActivity target;

  private View tvBackView;

  @UiThread
  public CashbackBillsListActivity_ViewBinding(CashbackBillsListActivity target) {
    // Searches the whole window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashbackBillsListActivity_ViewBinding(final CashbackBillsListActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'close'");
    target.mTvBack = Utils.castView(view, R.id.tv_left, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls close only once.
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
    CashbackBillsListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
