/*
 * Binds the refresh layout, recycler view and empty-state stub of DryGoodsHelpView, and hooks the
 * search entry to goQuickSearch. The view-finding utility fails fast with the quoted field or
 * method name if a required view is missing. unbind reverses every binding and may be called only
 * once.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DryGoodsHelpView_ViewBinding implements Unbinder {
  private DryGoodsHelpView target;

  /**
   * Kept so that unbind can remove the click listener that was attached to it.
   */
  private View senbvEditSearchView;

  @UiThread
  public DryGoodsHelpView_ViewBinding(final DryGoodsHelpView target, View source) {
    this.target = target;

    // Looked up by id and cast to the given class, so a view of the wrong type fails here rather
    // than at first use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.senbv_edit_searchview, "method 'goQuickSearch'");
    senbvEditSearchView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // the search activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goQuickSearch(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DryGoodsHelpView target = this.target;
    // Clearing target first makes a repeated unbind fail through this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;

    // Removing the listener keeps the view from holding the anonymous listener, and through it the
    // bound DryGoodsHelpView, after unbind.
    senbvEditSearchView.setOnClickListener(null);
    senbvEditSearchView = null;
  }
}
