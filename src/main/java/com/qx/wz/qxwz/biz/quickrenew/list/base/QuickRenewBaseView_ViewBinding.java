/*
 * Fills the view's refresh layout, recycler view and empty-view stub from the given layout by id,
 * failing if any is missing or of another type, and sets them to null again on unbind. The empty
 * view's own children are not bound here; QuickRenewBaseView finds them after inflating the stub.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickRenewBaseView_ViewBinding implements Unbinder {
  private QuickRenewBaseView target;

  @UiThread
  public QuickRenewBaseView_ViewBinding(QuickRenewBaseView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.quicklist_renew_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.quicklist_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickRenewBaseView target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
  }
}
