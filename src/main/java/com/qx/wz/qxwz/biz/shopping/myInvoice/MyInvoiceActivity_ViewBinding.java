/*
 * Binds a MyInvoiceActivity's title bar. tv_center and tv_left become typed fields. tv_right
 * becomes mTvRight and also calls clickInvoiceApply on click, and ll_left calls close(view). Both
 * clicks go through debounced listeners. unbind nulls the four fields, then removes both
 * listeners, and throws if it is run twice.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  private View tvRightView;
  private View llLeftView;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing tv_right fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickInvoiceApply'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvoiceApply();
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // ll_left gets a listener but no field. llLeftView is the only reference unbind has for
    // detaching it.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'close'");
    llLeftView = view;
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
    MyInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCenter = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
