/*
 * Connects RenewOrderInfoView to its inflated layout. The constructor looks up each required view
 * in the source view, casts it and assigns it to the view's package-visible fields. It also
 * attaches debounced click listeners that forward to payClick, gotoRedeem, agreeQx and agreeQx1.
 * The clicked views are kept so unbind can detach their listeners and clear every field. unbind
 * may run only once per instance.
 */
package com.qx.wz.qxwz.biz.renew.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RenewOrderInfoView_ViewBinding implements Unbinder {
  private RenewOrderInfoView target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view2131755288;

  private View view2131755297;

  private View view2131755280;

  private View view2131755287;

  @UiThread
  public RenewOrderInfoView_ViewBinding(final RenewOrderInfoView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails at binding time
    // instead of leaving a null field. The description string names the field in that error.
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckBox'", CheckBox.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement1, "field 'mCheckBox1'", CheckBox.class);
    // The pay view serves as both the mPayTv field and the click target, so it is looked up once,
    // then cast and stored.
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'payClick'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    view2131755288 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // payClick twice.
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
    target.mTvRedeemName = Utils.findRequiredViewAsType(source, R.id.redeem_name, "field 'mTvRedeemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renew_redeem, "method 'gotoRedeem'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.qx_agreement, "method 'agreeQx'");
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeQx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qx_agreement1, "method 'agreeQx1'");
    view2131755287 = view;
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
    RenewOrderInfoView target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTv = null;
    target.mPriceTv = null;
    target.mCheckBox = null;
    target.mCheckBox1 = null;
    target.mPayTv = null;
    target.mOrderListLL = null;
    target.mPriceListLL = null;
    target.mAgreeLL = null;
    target.mAgreeLL1 = null;
    target.mTvRedeemName = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound target.
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
  }
}
