/*
 * Binds OrderDetailView's annotated fields to views under a source root and wires the cancel text
 * to rightClick. unbind undoes both. The constructor is marked @UiThread, and each lookup is
 * required: a missing id or wrong view type throws, and the quoted field name goes into the error
 * message. unbind may run once per binding.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OrderDetailView_ViewBinding implements Unbinder {
  private OrderDetailView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvRightView;

  @UiThread
  public OrderDetailView_ViewBinding(final OrderDetailView target, View source) {
    this.target = target;

    View view;
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNoTv'", TextView.class);
    target.mPayStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatusTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTimeTv'", TextView.class);
    target.mPayTimeLL = Utils.findRequiredViewAsType(source, R.id.pay_time_ll, "field 'mPayTimeLL'", LinearLayout.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTimeTv'", TextView.class);
    target.mPayValidTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_valid_time, "field 'mPayValidTimeTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'mPayTv'", TextView.class);
    target.mOrderListLL = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderListLL'", LinearLayout.class);
    target.mPriceListLL = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceListLL'", LinearLayout.class);
    target.mBatchListLL = Utils.findRequiredViewAsType(source, R.id.batch_list, "field 'mBatchListLL'", LinearLayout.class);
    target.mExpressInfoLL = Utils.findRequiredViewAsType(source, R.id.express_info_ll, "field 'mExpressInfoLL'", LinearLayout.class);
    target.mConsigneeInfoLL = Utils.findRequiredViewAsType(source, R.id.consignee_info_ll, "field 'mConsigneeInfoLL'", LinearLayout.class);
    target.mBankInfoLL = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'mBankInfoLL'", LinearLayout.class);
    // A single lookup serves both the mTvCancel field and the rightClick handler, so the cast and
    // listener share the same view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvCancel' and method 'rightClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_right, "field 'mTvCancel'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps before calling rightClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even a failure partway through leaves the binding marked as
    // released.
    this.target = null;

    target.mOrderNoTv = null;
    target.mPayStatusTv = null;
    target.mOrderTimeTv = null;
    target.mPayTimeLL = null;
    target.mPayTimeTv = null;
    target.mPayValidTimeTv = null;
    target.mPayTv = null;
    target.mOrderListLL = null;
    target.mPriceListLL = null;
    target.mBatchListLL = null;
    target.mExpressInfoLL = null;
    target.mConsigneeInfoLL = null;
    target.mBankInfoLL = null;
    target.mTvCancel = null;

    // Detaching the listener stops the view from keeping the target reachable after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
