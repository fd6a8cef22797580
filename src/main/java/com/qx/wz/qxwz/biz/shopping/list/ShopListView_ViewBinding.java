/*
 * Binds ShopListView to its layout. The constructor finds each required view in the source
 * hierarchy, casts it into the matching field, and attaches click handlers for the edit button,
 * the pay button and the choose-goods button. The clickable views are kept so that unbind can
 * remove their listeners and null every bound field.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

/**
 * Butter Knife 为 ShopListView 生成的视图绑定类。
 */
public class ShopListView_ViewBinding implements Unbinder {
  private ShopListView target;

  private View tvRightView;

  private View payView;

  private View chooseOrdersView;

  @UiThread
  public ShopListView_ViewBinding(final ShopListView target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this id, and it appears in the failure
    // message if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'modify'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Clicks call modify on the target through Butter Knife's debouncing listener, which drops
    // taps that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    target.mOrderLL = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'mOrderLL'", LinearLayout.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'order'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order(p0);
      }
    });
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mNoTv'", TextView.class);
    target.mFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'mFlipper'", ViewFlipper.class);
    target.mNoIv = Utils.findRequiredViewAsType(source, R.id.iv_show_icon, "field 'mNoIv'", ImageView.class);
    // bt_go_choose has no field; only its click handler is bound, and it calls chooseOrders.
    view = Utils.findRequiredView(source, R.id.bt_go_choose, "method 'chooseOrders'");
    chooseOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOrders(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mOrderLL = null;
    target.mDescTv = null;
    target.mPriceTv = null;
    target.mPayTv = null;
    target.mNoTv = null;
    target.mFlipper = null;
    target.mNoIv = null;

    // Removing the listeners drops their references to the target, and nulling the held views
    // releases them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    payView.setOnClickListener(null);
    payView = null;
    chooseOrdersView.setOnClickListener(null);
    chooseOrdersView = null;
  }
}
