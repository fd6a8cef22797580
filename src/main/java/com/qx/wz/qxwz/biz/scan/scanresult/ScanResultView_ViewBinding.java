/*
 * Finds the confirm and back views in source and attaches click listeners that call
 * ScanResultView's onLoginClick and close. Unbind detaches both listeners and drops the view
 * references.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ScanResultView_ViewBinding implements Unbinder {
  private ScanResultView target;

  private View pcLoginConfirmView;

  private View tvLeftView;

  @UiThread
  public ScanResultView_ViewBinding(final ScanResultView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names the method the click was meant to reach.
    view = Utils.findRequiredView(source, R.id.pc_login_confirm, "method 'onLoginClick'");
    pcLoginConfirmView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself, which keeps a
    // quick double tap from starting auth twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'close'");
    tvLeftView = view;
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
    // The first unbind nulls target, so a second unbind throws here before touching the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    pcLoginConfirmView.setOnClickListener(null);
    pcLoginConfirmView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
