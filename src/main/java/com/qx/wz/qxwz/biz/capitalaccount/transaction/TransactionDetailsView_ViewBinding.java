/*
 * Connects TransactionDetailsView to its layout by looking up each bound field by id in the source
 * view. The time and type rows also get debouncing click listeners that call selectedByTime and
 * selectedByType. unbind reverses this by nulling the fields and detaching both listeners. A
 * second unbind throws IllegalStateException, because target is cleared on the first.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionDetailsView_ViewBinding implements Unbinder {
  private TransactionDetailsView target;

  /**
   * Holds the time row so that unbind can remove its click listener; the next field does the same
   * for the type row.
   */
  private View view2131362645;

  private View view2131362646;

  @UiThread
  public TransactionDetailsView_ViewBinding(TransactionDetailsView target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mLlTransactionLayout = Utils.findRequiredViewAsType(source, R.id.ll_transaction_layout, "field 'mLlTransactionLayout'", LinearLayout.class);
    // The row is found once and used for both the field and the listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.ll_selected_time, "field 'mLlSelectedTime' and method 'selectedByTime'");
    target.mLlSelectedTime = Utils.castView(view, R.id.ll_selected_time, "field 'mLlSelectedTime'", LinearLayout.class);
    view2131362645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedByTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selected_type, "field 'mLlSelectedType' and method 'selectedByType'");
    target.mLlSelectedType = Utils.castView(view, R.id.ll_selected_type, "field 'mLlSelectedType'", LinearLayout.class);
    view2131362646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedByType(p0);
      }
    });
    target.mTvSelectedType = Utils.findRequiredViewAsType(source, R.id.tv_selected_type, "field 'mTvSelectedType'", TextView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mLlTransactionLayout = null;
    target.mLlSelectedTime = null;
    target.mLlSelectedType = null;
    target.mTvSelectedType = null;
    target.mTvSelectedTime = null;

    view2131362645.setOnClickListener(null);
    view2131362645 = null;
    view2131362646.setOnClickListener(null);
    view2131362646 = null;
  }
}
