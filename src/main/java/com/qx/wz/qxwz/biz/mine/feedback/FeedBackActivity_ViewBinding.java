/*
 * Binds FeedBackActivity's views by id, wires the left title-bar button to close, and undoes both
 * in unbind. Every lookup is a required one, so a layout missing any of these ids fails at bind
 * time, and the quoted field or method name appears in the message. The one-argument constructor
 * searches the window's decor view.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View tvLeftView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener suppresses quick repeated clicks, so a fast double tap calls close
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titlebar1 = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws. target is cleared first so that the repeat call is detected.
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
