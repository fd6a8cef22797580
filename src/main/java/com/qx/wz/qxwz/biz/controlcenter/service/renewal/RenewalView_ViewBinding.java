/*
 * Connects RenewalView's annotated fields and click handlers to the views inside a layout root.
 * The constructor looks up each required id, casts the view to the field's type and assigns it.
 * For the price time, pay and service info views it also installs listeners that call onTimeClick,
 * onPayClick and goBack. Those three views are kept in fields so that unbind can later detach
 * their listeners and drop every reference.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RenewalView_ViewBinding implements Unbinder {
  private RenewalView target;

  private View priceTimeView;
  private View payView;
  private View llServiceInfoView;

  @UiThread
  public RenewalView_ViewBinding(final RenewalView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description, if the id is missing or the view has
    // another type, so a layout lacking any of these ids fails here rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mTvServiceid = Utils.findRequiredViewAsType(source, R.id.tv_serviceid, "field 'mTvServiceid'", TextView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvServiceDes = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'mTvServiceDes'", TextView.class);
    target.mTvChipDiffNumber = Utils.findRequiredViewAsType(source, R.id.tv_chipdiff_number, "field 'mTvChipDiffNumber'", TextView.class);
    target.mPromotionLL = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'mPromotionLL'", LinearLayout.class);
    target.mPriceInfoTv = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'mPriceInfoTv'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'mAmountView'", TextView.class);
    // A view that is both a field and a click target is found once, cast separately and saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.price_time, "field 'mPriceTimeTv' and method 'onTimeClick'");
    target.mPriceTimeTv = Utils.castView(view, R.id.price_time, "field 'mPriceTimeTv'", TextView.class);
    priceTimeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not run
    // onTimeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.mWaitPayTv = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'mWaitPayTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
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
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    // ll_service_info has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ll_service_info, "method 'goBack'");
    llServiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    RenewalView target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the RenewalView object lives on.
    target.mTvTitle = null;
    target.mTvServiceid = null;
    target.mTvServiceName = null;
    target.mTvServiceDes = null;
    target.mTvChipDiffNumber = null;
    target.mPromotionLL = null;
    target.mPriceInfoTv = null;
    target.mAmountView = null;
    target.mPriceTimeTv = null;
    target.mWaitPayTv = null;
    target.mPriceTv = null;
    target.mPayTv = null;
    target.mContactTv = null;
    target.mFlLayout = null;

    // Listeners are removed so that clicks after unbinding no longer reach the target.
    priceTimeView.setOnClickListener(null);
    priceTimeView = null;
    payView.setOnClickListener(null);
    payView = null;
    llServiceInfoView.setOnClickListener(null);
    llServiceInfoView = null;
  }
}
