/*
 * Connects the widgets inside a ShopView's source view to that ShopView's fields, and attaches
 * four click handlers that call back into the ShopView. The constructor looks up each required id
 * under the source view and stores it in the matching field. For the four ids that also drive a
 * method, it keeps the found view in a field of this class. unbind clears every target field,
 * removes those four listeners and then refuses to run a second time. So a binding is created once
 * and unbound once.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.AmountView;

public class ShopView_ViewBinding implements Unbinder {
  /**
   * Reference to the bound ShopView; it is set to null in unbind, and a null value means the
   * bindings are already cleared.
   */
  private ShopView target;

  /**
   * This and the next three view fields exist only so unbind can detach the click listeners it
   * attached here.
   */
  private View shoppingCartView;

  private View priceTimeView;

  private View addToScView;

  private View payView;

  @UiThread
  public ShopView_ViewBinding(final ShopView target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to name the field in the exception Utils throws when the
    // id is missing or the view has the wrong type.
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", ViewGroup.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and reused, because iv_right feeds both the mShoppingCart field
    // and the goShoppingList click handler.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mShoppingCart' and method 'goShoppingList'");
    target.mShoppingCart = Utils.castView(view, R.id.iv_right, "field 'mShoppingCart'", ImageView.class);
    shoppingCartView = view;
    // The debouncing listener filters rapid repeated clicks before the call reaches goShoppingList
    // on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShoppingList();
      }
    });
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductNameTv'", TextView.class);
    target.mProductInfoTv = Utils.findRequiredViewAsType(source, R.id.productInfo, "field 'mProductInfoTv'", TextView.class);
    target.mCoverRangeTv = Utils.findRequiredViewAsType(source, R.id.coverRange, "field 'mCoverRangeTv'", TextView.class);
    target.mBroadcastFormatTv = Utils.findRequiredViewAsType(source, R.id.broadcastFormat, "field 'mBroadcastFormatTv'", TextView.class);
    target.mBroadcastFrequencyTv = Utils.findRequiredViewAsType(source, R.id.broadcastFrequency, "field 'mBroadcastFrequencyTv'", TextView.class);
    target.mPromotionLL = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'mPromotionLL'", LinearLayout.class);
    target.mPriceInfoTv = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'mPriceInfoTv'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'mAmountView'", AmountView.class);
    // price_time is handled the same way: the same view becomes mPriceTimeTv and also triggers
    // onTimeClick.
    view = Utils.findRequiredView(source, R.id.price_time, "field 'mPriceTimeTv' and method 'onTimeClick'");
    target.mPriceTimeTv = Utils.castView(view, R.id.price_time, "field 'mPriceTimeTv'", TextView.class);
    priceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.mWaitPayTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mWaitPayTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    // add_to_sc supplies mAddToSC and triggers onAddSCClick, so the view is kept for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.add_to_sc, "field 'mAddToSC' and method 'onAddSCClick'");
    target.mAddToSC = Utils.castView(view, R.id.add_to_sc, "field 'mAddToSC'", TextView.class);
    addToScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSCClick();
      }
    });
    // pay supplies mPayTv and triggers onPayClick, kept in payView for unbind.
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'onPayClick'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.mContactTv = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContactTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind hits the
    // exception check instead of clearing things twice.
    ShopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields means the ShopView no longer holds references into the view
    // hierarchy.
    target.mView = null;
    target.mTvTitle = null;
    target.mShoppingCart = null;
    target.mProductNameTv = null;
    target.mProductInfoTv = null;
    target.mCoverRangeTv = null;
    target.mBroadcastFormatTv = null;
    target.mBroadcastFrequencyTv = null;
    target.mPromotionLL = null;
    target.mPriceInfoTv = null;
    target.mAmountView = null;
    target.mPriceTimeTv = null;
    target.mWaitPayTv = null;
    target.mPriceTv = null;
    target.mAddToSC = null;
    target.mPayTv = null;
    target.mContactTv = null;

    // The anonymous listeners capture target, so removing them stops the widgets from keeping the
    // ShopView reachable.
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    priceTimeView.setOnClickListener(null);
    priceTimeView = null;
    addToScView.setOnClickListener(null);
    addToScView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
