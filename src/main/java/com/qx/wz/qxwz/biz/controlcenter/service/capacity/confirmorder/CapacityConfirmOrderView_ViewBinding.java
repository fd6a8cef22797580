/*
 * Connects a CapacityConfirmOrderView to the views inside a given source view. The constructor
 * looks up each required view by id and stores it in the target's fields. For six of these views
 * it also attaches a debounced click listener that calls one of the target's handler methods.
 * Those six views are kept in this object's fields so that unbind can later detach their listeners
 * and clear every field it set on the target. The constructor runs once, and unbind may follow it
 * only once; a second unbind throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CapacityConfirmOrderView_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind; a null value here marks the bindings as already cleared.
   */
  private CapacityConfirmOrderView target;

  /**
   * Each view field like this keeps a view that got a click listener, so unbind can remove that
   * listener later; views bound only to a field need no entry here.
   */
  private View view2131755288;

  private View view2131755282;

  private View view2131755283;

  private View view2131755858;

  private View view2131755280;

  private View view2131755287;

  @UiThread
  public CapacityConfirmOrderView_ViewBinding(CapacityConfirmOrderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckBox'", CheckBox.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement1, "field 'mCheckBox1'", CheckBox.class);
    // This view both fills a field and takes a click handler, so it is found once as a plain View,
    // then cast for the field and kept in view2131755288 for unbind.
    View view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'payClick'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    view2131755288 = view;
    // DebouncingOnClickListener ignores a click that lands right after another one, so a quick
    // double tap on pay reaches payClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mOrderListLL = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderListLL'", LinearLayout.class);
    target.mPriceListLL = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceListLL'", LinearLayout.class);
    target.mAgreeLL = Utils.findRequiredViewAsType(source, R.id.agreement_all, "field 'mAgreeLL'", LinearLayout.class);
    target.mAgreeLL1 = Utils.findRequiredViewAsType(source, R.id.agreement_all1, "field 'mAgreeLL1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promotion_count, "field 'mPromotionCountTv' and method 'promotionCountClick'");
    target.mPromotionCountTv = Utils.castView(view, R.id.promotion_count, "field 'mPromotionCountTv'", TextView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_other, "field 'mPromotionOtherTv' and method 'promotionOtherClick'");
    target.mPromotionOtherTv = Utils.castView(view, R.id.promotion_other, "field 'mPromotionOtherTv'", TextView.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionOtherClick();
      }
    });
    // The whole promotion_ll LinearLayout is clickable and stored in mPromotionAllLL; its clicks
    // go to promotionClick, separate from the two promotion text views above.
    view = Utils.findRequiredView(source, R.id.promotion_ll, "field 'mPromotionAllLL' and method 'promotionClick'");
    target.mPromotionAllLL = Utils.castView(view, R.id.promotion_ll, "field 'mPromotionAllLL'", LinearLayout.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionClick();
      }
    });
    target.mPromotionDetailRL = Utils.findRequiredViewAsType(source, R.id.promotion_detail, "field 'mPromotionDetailRL'", RelativeLayout.class);
    // qx_agreement has no field on the target, only a click handler, so the description string
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.qx_agreement, "method 'agreeQx'");
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeQx();
      }
    });
    // The second agreement view also calls agreeQx, so both agreement links share one handler on
    // the target.
    view = Utils.findRequiredView(source, R.id.qx_agreement1, "method 'agreeQx'");
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeQx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityConfirmOrderView target = this.target;
    // Reading target into a local first lets the fields below be cleared even though this.target
    // is set to null straight after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTv = null;
    target.mPriceTv = null;
    target.mCheckBox = null;
    target.mCheckBox1 = null;
    target.mPayTv = null;
    target.mTvNotice = null;
    target.mOrderListLL = null;
    target.mPriceListLL = null;
    target.mAgreeLL = null;
    target.mAgreeLL1 = null;
    target.mPromotionCountTv = null;
    target.mPromotionOtherTv = null;
    target.mPromotionAllLL = null;
    target.mPromotionDetailRL = null;

    // Removing each listener drops the anonymous listener, and with it the listener's reference to
    // the target, from views that may outlive this binding.
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
  }
}
