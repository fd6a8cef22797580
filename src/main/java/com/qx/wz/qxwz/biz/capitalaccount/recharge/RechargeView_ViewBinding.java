/*
 * Binds RechargeView's annotated fields to views under a source view, and routes clicks on
 * bt_gorecharge to goRecharge through a debouncing listener. The constructor requires each view by
 * id and casts it to the field's type, and it fails if a view is missing or mistyped. unbind nulls
 * the fields, removes the click listener and forgets the target, so calling it twice throws.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.capitalaccount.view.RechargeAmountView;

public final class RechargeView_ViewBinding implements Unbinder {
  private RechargeView target;

  private View mBtGoRechargeView;

  @UiThread
  public RechargeView_ViewBinding(final RechargeView target, View source) {
    this.target = target;

    View view;
    target.mRechargeAmountView = Utils.findRequiredViewAsType(source, R.id.rav_rechargeamountview, "field 'mRechargeAmountView'", RechargeAmountView.class);
    // The recharge button is fetched once because it backs both the mBtGoRecharge field and the
    // goRecharge click handler.
    view = Utils.findRequiredView(source, R.id.bt_gorecharge, "field 'mBtGoRecharge' and method 'goRecharge'");
    target.mBtGoRecharge = Utils.castView(view, R.id.bt_gorecharge, "field 'mBtGoRecharge'", Button.class);
    // The button is kept here so that unbind can remove its listener after the target's fields
    // have been cleared.
    mBtGoRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecharge(p0);
      }
    });
    target.mHtvMyAccount = Utils.findRequiredViewAsType(source, R.id.htv_my_account, "field 'mHtvMyAccount'", HorizontalTextView.class);
  }

  @Override
  public void unbind() {
    RechargeView target = this.target;
    // The target is cleared just below, so a repeated unbind throws here instead of failing on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeAmountView = null;
    target.mBtGoRecharge = null;
    target.mHtvMyAccount = null;

    mBtGoRechargeView.setOnClickListener(null);
    mBtGoRechargeView = null;
  }
}
