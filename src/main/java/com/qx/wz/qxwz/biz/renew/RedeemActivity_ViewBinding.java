/*
 * Looks up a RedeemActivity's left text, title and view by id and stores them in its fields.
 * Close-button taps go to close. unbind reverses this and throws if the binding was already
 * cleared.
 */
package com.qx.wz.qxwz.biz.renew;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  private View btnCloseView;

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // Binds against the decor view; any id missing from the set layout makes findRequiredView
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The close button gets only a click handler and no activity field, so btnCloseView is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
