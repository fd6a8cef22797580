/*
 * Binds the three views of an announcements screen into fields of AnnouncementsView and clears
 * them again. The constructor looks up each view by id inside the given source view and fails if
 * one is absent or has the wrong type. unbind may be called only once, and afterwards the target
 * holds no view references.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementsView_ViewBinding implements Unbinder {
  private AnnouncementsView target;

  @UiThread
  public AnnouncementsView_ViewBinding(AnnouncementsView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.announcements_swipe, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.announcements_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementsView target = this.target;
    // The first call nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVsEmpty = null;
  }
}
