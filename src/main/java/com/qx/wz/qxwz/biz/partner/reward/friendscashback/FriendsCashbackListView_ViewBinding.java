/*
 * Fills the six layout-bound view fields of FriendsCashbackListView by id from a source view, and
 * clears them again. The constructor looks each one up with Utils.findRequiredViewAsType, which
 * fails when an id is missing or has the wrong type. unbind nulls the same fields and can succeed
 * only once.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 代言-零售奖励-推广有礼
 */

public class FriendsCashbackListView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private FriendsCashbackListView target;

  @UiThread
  public FriendsCashbackListView_ViewBinding(FriendsCashbackListView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.pt_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.pt_phone, "field 'mTvPhone'", TextView.class);
    target.mTvReword_desc = Utils.findRequiredViewAsType(source, R.id.pt_reword_desc, "field 'mTvReword_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCashbackListView target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvReword_desc = null;
  }
}
