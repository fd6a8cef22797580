/*
 * Looks up the six annotated views of a CashbackBillsListView in a source view by id and stores
 * them in its fields; unbind clears them again. findRequiredViewAsType fails when an id is missing
 * or has the wrong type, so the layout must contain all six views. A binding can be unbound only
 * once.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.res.view.ResTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashbackBillsListView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null marks a binding that is already unbound.
   */
  private CashbackBillsListView target;

  @UiThread
  public CashbackBillsListView_ViewBinding(CashbackBillsListView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mPartnerProfile = Utils.findRequiredViewAsType(source, R.id.partner_profile, "field 'mPartnerProfile'", ResTextView.class);
    target.mHtvTotalReward = Utils.findRequiredViewAsType(source, R.id.htv_my_totalReward, "field 'mHtvTotalReward'", HorizontalTextView.class);
    target.mHtvAccount = Utils.findRequiredViewAsType(source, R.id.htv_my_account, "field 'mHtvAccount'", HorizontalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashbackBillsListView target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mPartnerProfile = null;
    target.mHtvTotalReward = null;
    target.mHtvAccount = null;
  }
}
