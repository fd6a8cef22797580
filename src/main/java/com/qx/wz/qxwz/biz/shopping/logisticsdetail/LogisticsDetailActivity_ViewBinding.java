/*
 * Binds a LogisticsDetailActivity's views. mView is looked up by id, and tv_left gets a debounced
 * click that calls exit(). unbind clears both and throws if it is called twice.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  private View tvLeftView;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view is the search root, so this form only finds the views once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_left has no field on the target. The view is held only in tvLeftView, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'exit'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
