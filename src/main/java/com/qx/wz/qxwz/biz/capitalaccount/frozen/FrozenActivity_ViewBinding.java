/*
 * Fills FrozenActivity's four view fields from its layout and wires taps on tv_left to close.
 * unbind later clears those fields and that listener, and it may be called only once.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FrozenActivity_ViewBinding implements Unbinder {
  private FrozenActivity target;

  private View view2131362436;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public FrozenActivity_ViewBinding(FrozenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrozenActivity_ViewBinding(final FrozenActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_left both fills mTvLeft and gets the click listener, which passes the tapped view on to
    // close(p0).
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131362436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mRlDsMsg = Utils.findRequiredViewAsType(source, R.id.rl_ds_msg, "field 'mRlDsMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mRlDsMsg = null;

    // Only tv_left carries a listener, so it is the only view kept for cleanup.
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
  }
}
