/*
 * Connects RealizeFragment's annotated fields and click handler to views found under a given root.
 * The constructor looks up each required view by id, failing if one is absent, and routes clicks
 * from both retry buttons to clickError. unbind reverses this once; a second call throws because
 * the target is already cleared.
 */
package com.qx.wz.qxwz.biz.realize;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;

public class RealizeFragment_ViewBinding implements Unbinder {
  private RealizeFragment target;

  /**
   * The button references are kept only so unbind can remove their listeners.
   */
  private View btnLoginNetwork;

  private View btnLoginSystem;

  @UiThread
  public RealizeFragment_ViewBinding(final RealizeFragment target, View source) {
    this.target = target;

    target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mRefProView = Utils.findRequiredViewAsType(source, R.id.realize_rpwv, "field 'mRefProView'", RefreshProgressWebView.class);
    btnLoginNetwork = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    // A debouncing listener keeps a quick double tap from calling clickError twice.
    btnLoginNetwork.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickError();
      }
    });
    btnLoginSystem = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    btnLoginSystem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickError();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealizeFragment target = this.target;
    // Clearing target first makes unbind usable only once; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mRefProView = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through the
    // click closures.
    btnLoginNetwork.setOnClickListener(null);
    btnLoginNetwork = null;
    btnLoginSystem.setOnClickListener(null);
    btnLoginSystem = null;
  }
}
