/*
 * Looks up the refresh layout, recycler view and empty-state stub by id in the source view,
 * checking that each one is present and of the expected type, and assigns them to the view
 * wrapper's fields. unbind nulls those fields and the target. A second unbind throws because the
 * target is already cleared.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerRCListView_ViewBinding implements Unbinder {
  private PartnerRCListView target;

  @UiThread
  public PartnerRCListView_ViewBinding(PartnerRCListView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerRCListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
  }
}
