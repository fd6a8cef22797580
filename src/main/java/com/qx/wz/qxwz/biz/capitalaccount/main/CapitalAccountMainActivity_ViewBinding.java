/*
 * Connects the activity's layout to its fields by looking up the root content view, the back
 * arrow, the title text and the message row inside a source view. Clicks on the back arrow are
 * routed to close(). unbind() reverses this once, clearing the fields and detaching the listener.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class CapitalAccountMainActivity_ViewBinding implements Unbinder {
  private CapitalAccountMainActivity target;

  private View tvLeftClickView;

  @UiThread
  public CapitalAccountMainActivity_ViewBinding(CapitalAccountMainActivity target) {
    // With no source given, the search runs over the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalAccountMainActivity_ViewBinding(final CapitalAccountMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", RTextView.class);
    tvLeftClickView = view;
    // The listener holds the target, so the view is kept in tvLeftClickView for unbind() to detach
    // it later.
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
    CapitalAccountMainActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mRlDsMsg = null;

    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
  }
}
