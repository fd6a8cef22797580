/*
 * Binds QuickSearchListActivity's header views by id and sends clicks on the left text to its
 * close method; unbind clears those fields and removes the click listener.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class QuickSearchListActivity_ViewBinding implements Unbinder {
  private QuickSearchListActivity target;

  private View tvLeftView;

  @UiThread
  public QuickSearchListActivity_ViewBinding(QuickSearchListActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickSearchListActivity_ViewBinding(final QuickSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    // tvLeftView is kept so its listener can still be removed after the activity's fields are
    // cleared.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
