/*
 * Connects HomeFragment's annotated fields and click method to views in its layout. The
 * constructor looks up the two error panels and the web view by id. It also wires both retry
 * buttons to clickError through a debouncing listener, which ignores rapid repeat taps. It keeps
 * the buttons so that unbind can remove their listeners and clear every field.
 */
package com.qx.wz.qxwz.biz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the button's click listener.
   */
  private View view2131755171;

  private View view2131755173;

  /**
   * Each required lookup carries a label naming the field or method, used in the error raised when
   * the id is absent.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mRefProView = Utils.findRequiredViewAsType(source, R.id.home_rpwv, "field 'mRefProView'", RefreshProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    view2131755173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
  }

  /**
   * A second call throws, because target has already been set to null by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mRefProView = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
  }
}
