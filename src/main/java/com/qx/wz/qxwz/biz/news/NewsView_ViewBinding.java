/*
 * Binds the swipe container, list view and empty view of a NewsView by id from a source view
 * hierarchy into the target's fields. unbind later nulls those same fields and clears the stored
 * target.
 */
package com.qx.wz.qxwz.biz.news;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class NewsView_ViewBinding implements Unbinder {
  private NewsView target;

  @UiThread
  public NewsView_ViewBinding(NewsView target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.news_swipe, "field 'mSwipe'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.news_listview, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.news_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsView target = this.target;
    // Clearing the target first makes any second unbind call throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
