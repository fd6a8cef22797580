/*
 * Connects the help-center view's widget fields to views found by id inside the given root, and
 * disconnects them on unbind. Each lookup is required and checked against its expected class, so a
 * layout that lacks any of the four ids, or uses another widget type, fails at construction. The
 * first unbind drops the target reference, so a second unbind throws IllegalStateException instead
 * of clearing the fields again.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterView_ViewBinding implements Unbinder {
  private HelpCenterView target;

  @UiThread
  public HelpCenterView_ViewBinding(HelpCenterView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCategoryRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_category_recycle, "field 'mRvCategoryRecycleView'", RecyclerView.class);
    target.mRvGridRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_grid_recycle, "field 'mRvGridRecycleView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvCategoryRecycleView = null;
    target.mRvGridRecycleView = null;
    target.mVsEmpty = null;
  }
}
