/*
 * Binds the list view's refresh layout, RecyclerView and empty-state ViewStub to their layout ids,
 * checking each widget's type. Unbind clears the target first, then the three fields, so the
 * view's widgets become null. Calling unbind a second time throws.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributorsRCListView_ViewBinding implements Unbinder {
  private DistributorsRCListView target;

  @UiThread
  public DistributorsRCListView_ViewBinding(DistributorsRCListView target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so the layout must contain a view of the given
    // class under that id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsRCListView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
  }
}
