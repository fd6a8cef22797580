/*
 * Binds FindPasswordVerifyActivity's views with ButterKnife: it fills mView and mTvTitle, routes
 * clicks on tv_left to close, and unbind undoes all of this exactly once.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FindPasswordVerifyActivity_ViewBinding implements Unbinder {
  private FindPasswordVerifyActivity target;

  private View tvLeftView;

  @UiThread
  public FindPasswordVerifyActivity_ViewBinding(FindPasswordVerifyActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordVerifyActivity_ViewBinding(final FindPasswordVerifyActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'close'");
    tvLeftView = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // call close twice.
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
    FindPasswordVerifyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
