/*
 * Wires three buttons of a given root view to AuthPresenter callbacks and later detaches them. The
 * constructor looks up each view by id, keeps it in a field and sets a debouncing click listener
 * that calls one presenter method. unbind reverses this once: it clears the target, removes each
 * listener and drops each view reference. A second unbind call throws, so the owner must unbind
 * exactly once after binding.
 */
package com.qx.wz.qxwz.biz.auth;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public final class AuthPresenter_ViewBinding implements Unbinder {
  private AuthPresenter target;

  /**
   * Keeps the check button so unbind can remove its listener; the same role holds for the two
   * fields below.
   */
  private View view2131755159;

  private View view2131755163;

  private View view2131755164;

  /**
   * The source view is passed in rather than taken from a window, so the caller chooses which view
   * tree holds the three ids.
   */
  @UiThread
  public AuthPresenter_ViewBinding(final AuthPresenter target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, naming the method in the message, so a layout
    // without this button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.auth_right_check_tv, "method 'authRightCheckClick'");
    view2131755159 = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a double tap runs authRightCheckClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_cancel, "method 'authRightCancel'");
    view2131755163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_retry, "method 'authRightRetry'");
    view2131755164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authRightRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // Checking target first makes a repeated unbind throw instead of silently running again on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the anonymous class, which holds the final target, from keeping
    // the presenter reachable through the view.
    view2131755159.setOnClickListener(null);
    view2131755159 = null;
    view2131755163.setOnClickListener(null);
    view2131755163 = null;
    view2131755164.setOnClickListener(null);
    view2131755164 = null;
  }
}
