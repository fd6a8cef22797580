/*
 * Binds ServiceConfigActivity's title, right and left text views and its root view by id, sends
 * taps on the left view to the activity's close, and undoes all of this in unbind.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ServiceConfigActivity_ViewBinding implements Unbinder {
  private ServiceConfigActivity target;

  private View tvLeftView;

  @UiThread
  public ServiceConfigActivity_ViewBinding(ServiceConfigActivity target) {
    // Without a given root, the views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceConfigActivity_ViewBinding(final ServiceConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is not in the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConfigActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.mView = null;
    // Removing the click listener drops its reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
