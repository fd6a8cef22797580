/*
 * Binds AuthApplyActivity's views by id and wires two clicks using ButterKnife's Unbinder. The
 * constructor finds four required views under a root view, assigns them to the activity's fields
 * and puts debouncing listeners on the left and right text views that forward to close and
 * gotoAuthProfit. Callers must bind before use and unbind exactly once; unbind clears the fields
 * and listeners and throws if called again.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class AuthApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private AuthApplyActivity target;

  /**
   * Retained only so unbind can remove the listener set here.
   */
  private View tvLeftView;
  private View tvRightView;

  @UiThread
  public AuthApplyActivity_ViewBinding(AuthApplyActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthApplyActivity_ViewBinding(final AuthApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_left is absent; the description string appears only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // Debouncing drops rapid repeat taps, so close runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'gotoAuthProfit'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // Stored so that unbind can later clear this view's listener.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuthProfit();
      }
    });
    // Assigned as a plain View with no cast, so any widget type under this id fits.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyActivity target = this.target;
    // Capturing target locally and nulling the field first turns a repeated unbind into an
    // immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mView = null;
    // Clearing listeners releases the anonymous listeners, each of which captures the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
