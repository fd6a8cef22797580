/*
 * Binds the activity's fields to views found by id and wires their clicks. The constructor looks
 * up each required view, assigns it to the matching field, and attaches DebouncingOnClickListener
 * instances that call close or clickError. The view2131756134, view2131755171 and view2131755173
 * fields keep the clickable views so that unbind can detach their listeners. unbind clears the
 * fields and listeners and may be called once only.
 */
package com.qx.wz.qxwz.biz.renew.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RenewOrderInfoActivity_ViewBinding implements Unbinder {
  private RenewOrderInfoActivity target;

  private View view2131756134;

  private View view2131755171;

  private View view2131755173;

  @UiThread
  public RenewOrderInfoActivity_ViewBinding(RenewOrderInfoActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewOrderInfoActivity_ViewBinding(final RenewOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions are used in the error ButterKnife raises when a required view is
    // missing from the layout.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_left is both a field and the close trigger, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131756134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // Both retry buttons call the same clickError handler and have no field of their own.
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    view2131755173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewOrderInfoActivity target = this.target;
    // Guards against a second call; the target is cleared right after, so any repeat call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    view2131756134.setOnClickListener(null);
    view2131756134 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
  }
}
