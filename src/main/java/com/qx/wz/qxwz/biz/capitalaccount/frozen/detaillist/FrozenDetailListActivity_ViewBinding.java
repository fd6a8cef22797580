/*
 * Fills FrozenDetailListActivity's three view fields and sends taps on tv_left to close. unbind
 * clears the fields and the listener, and it may be called only once.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FrozenDetailListActivity_ViewBinding implements Unbinder {
  private FrozenDetailListActivity target;

  private View view2131362436;

  @UiThread
  public FrozenDetailListActivity_ViewBinding(FrozenDetailListActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrozenDetailListActivity_ViewBinding(final FrozenDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // tv_left supplies mTvBack and also receives the close listener from the same lookup.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'close'");
    target.mTvBack = Utils.castView(view, R.id.tv_left, "field 'mTvBack'", TextView.class);
    view2131362436 = view;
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
    FrozenDetailListActivity target = this.target;
    // Calling unbind after it has already cleared the bindings throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    // The one listener is removed so it no longer holds the activity.
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
  }
}
