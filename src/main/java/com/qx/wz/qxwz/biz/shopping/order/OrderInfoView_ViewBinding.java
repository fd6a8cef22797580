/*
 * Binds the order-info layout to an OrderInfoView using ButterKnife's runtime helpers. The
 * constructor looks up each view by id in the source view and writes it into a field on the
 * target. For clickable views it also attaches a debounced listener that calls a method on the
 * target. It keeps its own reference to every view that has a listener, so unbind can detach those
 * listeners and then null out the target's fields. Both the constructor and unbind are meant for
 * the UI thread, and unbind may succeed only once.
 */
package com.qx.wz.qxwz.biz.shopping.order;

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

public class OrderInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on a null here to detect a second call.
   */
  private OrderInfoView target;

  /**
   * This and the five fields below hold the clickable views only so unbind can remove their
   * listeners; the target keeps no reference to the two agreement views.
   */
  private View payView;

  private View promotionCountView;

  private View promotionOtherView;

  private View promotionAllView;

  private View qxAgreementView;

  private View qxAgreement1View;

  @UiThread
  public OrderInfoView_ViewBinding(final OrderInfoView target, View source) {
    this.target = target;

    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckBox'", CheckBox.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement1, "field 'mCheckBox1'", CheckBox.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // One lookup serves both the mPayTv field and the payClick handler, which is why the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'payClick'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    payView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // on pay calls payClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    target.mOrderListLL = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderListLL'", LinearLayout.class);
    target.mPriceListLL = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceListLL'", LinearLayout.class);
    target.mAgreeLL = Utils.findRequiredViewAsType(source, R.id.agreement_all, "field 'mAgreeLL'", LinearLayout.class);
    target.mAgreeLL1 = Utils.findRequiredViewAsType(source, R.id.agreement_all1, "field 'mAgreeLL1'", LinearLayout.class);
    // The local view variable is reused for each clickable view; its value is captured into the
    // matching field before the next lookup.
    view = Utils.findRequiredView(source, R.id.promotion_count, "field 'mPromotionCountTv' and method 'promotionCountClick'");
    target.mPromotionCountTv = Utils.castView(view, R.id.promotion_count, "field 'mPromotionCountTv'", TextView.class);
    promotionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_other, "field 'mPromotionOtherTv' and method 'promotionOtherClick'");
    target.mPromotionOtherTv = Utils.castView(view, R.id.promotion_other, "field 'mPromotionOtherTv'", TextView.class);
    promotionOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionOtherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_ll, "field 'mPromotionAllLL' and method 'promotionClick'");
    target.mPromotionAllLL = Utils.castView(view, R.id.promotion_ll, "field 'mPromotionAllLL'", LinearLayout.class);
    promotionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionClick();
      }
    });
    target.mPromotionDetailRL = Utils.findRequiredViewAsType(source, R.id.promotion_detail, "field 'mPromotionDetailRL'", RelativeLayout.class);
    // This view is bound only for its click; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.qx_agreement, "method 'agreeQx'");
    qxAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeQx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qx_agreement1, "method 'agreeQx1'");
    qxAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeQx1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any fields are touched, so
    // a re-entrant or repeated call hits the exception below.
    OrderInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields keeps it from holding views after the layout is gone.
    target.mDescTv = null;
    target.mPriceTv = null;
    target.mCheckBox = null;
    target.mCheckBox1 = null;
    target.mTvTips = null;
    target.mPayTv = null;
    target.mOrderListLL = null;
    target.mPriceListLL = null;
    target.mAgreeLL = null;
    target.mAgreeLL1 = null;
    target.mPromotionCountTv = null;
    target.mPromotionOtherTv = null;
    target.mPromotionAllLL = null;
    target.mPromotionDetailRL = null;

    // The anonymous listeners capture target, so each is removed before its view reference is
    // dropped, breaking the link from view back to target.
    payView.setOnClickListener(null);
    payView = null;
    promotionCountView.setOnClickListener(null);
    promotionCountView = null;
    promotionOtherView.setOnClickListener(null);
    promotionOtherView = null;
    promotionAllView.setOnClickListener(null);
    promotionAllView = null;
    qxAgreementView.setOnClickListener(null);
    qxAgreementView = null;
    qxAgreement1View.setOnClickListener(null);
    qxAgreement1View = null;
  }
}
