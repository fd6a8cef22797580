/*
 * Connects ShoppingCartView to its layout. The constructor looks up each view in source, casts it
 * to the field's type and stores it in the target. It also attaches debounced click listeners that
 * forward to changeModify, clickError, settleAccount and chooseGoods. Every clickable view is kept
 * in a field so that unbind can detach its listener. unbind clears the target's view fields and
 * the listeners, and may be called only once.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class ShoppingCartView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ShoppingCartView target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners. Each one is set once
   * in the constructor.
   */
  private View view2131756138;

  private View view2131755171;

  private View view2131755173;

  private View view2131755385;

  private View view2131755554;

  @UiThread
  public ShoppingCartView_ViewBinding(ShoppingCartView target, View source) {
    this.target = target;

    View view;
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLeftTv'", RTextView.class);
    // tv_right is both the mRightTv field and the changeModify click target, so it is looked up
    // once and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'changeModify'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    view2131756138 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on the button toggles
    // edit mode once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeModify();
      }
    });
    target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mCenterTv'", TextView.class);
    target.mShoppingCartList = Utils.findRequiredViewAsType(source, R.id.shopping_cart_list, "field 'mShoppingCartList'", PinnedHeaderListView.class);
    target.mTotalPriceContentTv = Utils.findRequiredViewAsType(source, R.id.total_price_content_tv, "field 'mTotalPriceContentTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mViewFilpper = Utils.findRequiredViewAsType(source, R.id.view_filpper, "field 'mViewFilpper'", ViewFlipper.class);
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    // Both retry buttons share clickError, and neither is stored in a target field.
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
    view = Utils.findRequiredView(source, R.id.settle_account_tv, "method 'settleAccount'");
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settleAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_choose, "method 'chooseGoods'");
    view2131755554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGoods();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartView target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
    target.mRightTv = null;
    target.mCenterTv = null;
    target.mShoppingCartList = null;
    target.mTotalPriceContentTv = null;
    target.mTotalPriceTv = null;
    target.mViewFilpper = null;
    target.mErrorNet = null;
    target.mErrorSystem = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point at the target.
    view2131756138.setOnClickListener(null);
    view2131756138 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
  }
}
