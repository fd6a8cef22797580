/*
 * Binds a ChooseAddressView's title, back, manage and add-address text views, its empty layout and
 * its address list to views found under a source view. Clicks on the right-hand title view go to
 * showManageAddress, and clicks on the add-address button go to addAddress. The constructor fills
 * the target's fields, so it must run on the UI thread before the target reads them. unbind
 * reverses every step and may be called only once.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ChooseAddressView_ViewBinding implements Unbinder {
  private ChooseAddressView target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View mTvRightView;

  /**
   * The add-address button has no field on the target, so this is the binding's only handle for
   * removing its listener.
   */
  private View mTvAddressBtnView;

  @UiThread
  public ChooseAddressView_ViewBinding(ChooseAddressView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'showManageAddress'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the current one has been
    // handled, so showManageAddress runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showManageAddress();
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_btn, "method 'addAddress'");
    mTvAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addAddress();
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mAddressListRv = Utils.findRequiredViewAsType(source, R.id.choose_address_rv, "field 'mAddressListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvAddress = null;
    target.mEmptyLayout = null;
    target.mAddressListRv = null;

    // Removing the listeners also drops the anonymous classes' captured reference to the target.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mTvAddressBtnView.setOnClickListener(null);
    mTvAddressBtnView = null;
  }
}
