/*
 * Binds MessageListView's swipe container, list and empty view from the given root, and the swipe
 * and list lookups also check the view's type. unbind nulls those fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class MessageListView_ViewBinding implements Unbinder {
  private MessageListView target;

  @UiThread
  public MessageListView_ViewBinding(MessageListView target, View source) {
    this.target = target;

    // A lookup throws if the id is absent or the view has another type.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.message_swipe, "field 'mSwipe'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.message_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
