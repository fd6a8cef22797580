/*
 * Butter Knife binding for OrderCouponsView. The constructor finds tv_right and the coupon list in
 * the source view, writes them into the target's fields and sends debounced taps on tv_right to
 * unChoose. unbind clears those fields and the click listener.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class OrderCouponsView_ViewBinding implements Unbinder {
  private OrderCouponsView target;

  private View tvRightView;

  @UiThread
  public OrderCouponsView_ViewBinding(final OrderCouponsView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'unChoose'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unChoose();
      }
    });
    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.order_coupon_list, "field 'mCouponListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponsView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mCouponListView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
