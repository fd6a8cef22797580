/*
 * Connects QuickSearchActivity's annotated fields and its close handler to views under the given
 * root, and undoes that in unbind. Each findRequired call fails with a message naming the field if
 * the id is absent or has the wrong type. The back view is kept in tvLeftView so its listener can
 * still be removed after the target's fields are cleared.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class QuickSearchActivity_ViewBinding implements Unbinder {
  private QuickSearchActivity target;

  private View tvLeftView;

  @UiThread
  public QuickSearchActivity_ViewBinding(QuickSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickSearchActivity_ViewBinding(final QuickSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titlebar1 = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.tvRight = null;
    target.titlebar1 = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
