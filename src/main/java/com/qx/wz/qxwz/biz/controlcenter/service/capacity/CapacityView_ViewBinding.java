/*
 * Connects CapacityView's fields and click handlers to the views inside a given source view, using
 * ButterKnife's helpers. The constructor looks up each required id and casts it to the field's
 * type. For each of the three clickable views, it keeps the view in a field and installs a
 * debouncing listener that calls the matching method on the target. unbind reverses this once,
 * clearing the fields and listeners, and refuses a second call.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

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
import com.qx.wz.qxwz.biz.common.view.AmountView;

public class CapacityView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CapacityView target;

    /**
     * This and the next two views are kept only so unbind can remove their click listeners.
     */
    private View view2131755374;

    private View view2131755288;

    private View view2131755667;

    @UiThread
    public CapacityView_ViewBinding(final CapacityView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view has another type, and
        // the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        target.mTvServiceid = Utils.findRequiredViewAsType(source, R.id.tv_serviceid, "field 'mTvServiceid'", TextView.class);
        target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
        target.mTvServiceDes = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'mTvServiceDes'", TextView.class);
        target.mTvChipDiffNumber = Utils.findRequiredViewAsType(source, R.id.tv_chipdiff_number, "field 'mTvChipDiffNumber'", TextView.class);
        target.mPromotionLL = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'mPromotionLL'", LinearLayout.class);
        target.mPriceInfoTv = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'mPriceInfoTv'", TextView.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'mAmountView'", AmountView.class);
        // price_time is both a field and a click target. It is fetched once as a plain View, cast
        // for mPriceTimeTv, kept for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.price_time, "field 'mPriceTimeTv' and method 'onTimeClick'");
        target.mPriceTimeTv = Utils.castView(view, R.id.price_time, "field 'mPriceTimeTv'", TextView.class);
        view2131755374 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling onTimeClick.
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
        view2131755288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        target.mContactTv = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContactTv'", TextView.class);
        target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
        // ll_service_info has no field; it is bound only so that taps call goBack.
        view = Utils.findRequiredView(source, R.id.ll_service_info, "method 'goBack'");
        view2131755667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CapacityView target = this.target;
        // A second call fails fast, because the fields and stored views were already cleared by
        // the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the target is dropped before its fields are nulled, so this binding no
        // longer holds the CapacityView.
        this.target = null;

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

        // Removing the listeners stops these views from reaching the target through the anonymous
        // handlers.
        view2131755374.setOnClickListener(null);
        view2131755374 = null;
        view2131755288.setOnClickListener(null);
        view2131755288 = null;
        view2131755667.setOnClickListener(null);
        view2131755667 = null;
    }
}
