/*
 * Binds ServiceListActivity's left and title text views and its root view by id, wires the left
 * view's taps to close, and clears all of these in unbind.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  private View tvLeftView;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Kept here so unbind can still remove the listener after the target's fields are cleared.
    tvLeftView = view;
    // Taps go through a debouncing listener, so a second tap right after the first does not call
    // close again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListActivity target = this.target;
    // Later unbind calls throw, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
