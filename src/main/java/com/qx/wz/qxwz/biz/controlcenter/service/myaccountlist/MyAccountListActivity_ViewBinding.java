/*
 * Binds the activity's four annotated views from a root view and sends clicks on tv_left and
 * iv_right to close and goNtripConfig. unbind undoes this by nulling the fields and listeners. It
 * may run only once per binding.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class MyAccountListActivity_ViewBinding implements Unbinder {
  private MyAccountListActivity target;

  private View tvLeftView;

  private View ivRightView;

  @UiThread
  public MyAccountListActivity_ViewBinding(MyAccountListActivity target) {
    // Without an explicit root view, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountListActivity_ViewBinding(final MyAccountListActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The same view reference is kept in tvLeftView so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", RTextView.class);
    tvLeftView = view;
    // The debouncing listener keeps rapid repeated taps from calling close more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'goNtripConfig'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNtripConfig(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
