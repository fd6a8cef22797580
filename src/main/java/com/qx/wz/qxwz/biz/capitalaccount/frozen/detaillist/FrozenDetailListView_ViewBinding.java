/*
 * Connects FrozenDetailListView's annotated fields and click handlers to the views inside a given
 * root view. The constructor looks up each id through Butterknife's Utils helpers, which throw
 * when a required view is missing or of the wrong type. It assigns the fields and attaches
 * debounced click listeners that call selectedByTime and selectedByType. unbind undoes this once:
 * it nulls every field and detaches both listeners, and throws if called a second time.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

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

public class FrozenDetailListView_ViewBinding implements Unbinder {
  private FrozenDetailListView target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * have already been nulled.
   */
  private View selectedTimeClickView;

  private View selectedTypeClickView;

  @UiThread
  public FrozenDetailListView_ViewBinding(final FrozenDetailListView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mLlTransactionLayout = Utils.findRequiredViewAsType(source, R.id.ll_transaction_layout, "field 'mLlTransactionLayout'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click handler, so the description names both
    // for any error message.
    view = Utils.findRequiredView(source, R.id.ll_selected_time, "field 'mLlSelectedTime' and method 'selectedByTime'");
    target.mLlSelectedTime = Utils.castView(view, R.id.ll_selected_time, "field 'mLlSelectedTime'", LinearLayout.class);
    selectedTimeClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens the time picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedByTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selected_type, "field 'mLlSelectedType' and method 'selectedByType'");
    target.mLlSelectedType = Utils.castView(view, R.id.ll_selected_type, "field 'mLlSelectedType'", LinearLayout.class);
    selectedTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedByType(p0);
      }
    });
    target.mTvSelectedType = Utils.findRequiredViewAsType(source, R.id.tv_selected_type, "field 'mTvSelectedType'", TextView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FrozenDetailListView target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mLlTransactionLayout = null;
    target.mLlSelectedTime = null;
    target.mLlSelectedType = null;
    target.mTvSelectedType = null;
    target.mTvSelectedTime = null;

    selectedTimeClickView.setOnClickListener(null);
    selectedTimeClickView = null;
    selectedTypeClickView.setOnClickListener(null);
    selectedTypeClickView = null;
  }
}
