/*
 * ButterKnife binding for InviteView. The constructor looks up each of the four bound views in the
 * given root by id and type and stores it on the target, and unbind sets those fields back to
 * null. findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout
 * must contain all four ids.
 */
package com.qx.wz.qxwz.biz.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class InviteView_ViewBinding implements Unbinder {
  private InviteView target;

  @UiThread
  public InviteView_ViewBinding(InviteView target, View source) {
    this.target = target;

    target.mInviteRule = Utils.findRequiredViewAsType(source, R.id.invite_rule, "field 'mInviteRule'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.invite_empty, "field 'mEmptyView'", NestedScrollView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.invite_listview, "field 'mListView'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.invite_swipe, "field 'mSwipe'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteView target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteRule = null;
    target.mEmptyView = null;
    target.mListView = null;
    target.mSwipe = null;
  }
}
