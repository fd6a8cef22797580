/*
 * Binds WebViewActivity's error views and page container, and points both retry buttons at
 * clickError through debounced listeners. The one-argument constructor binds against the
 * activity's window decor view, so it must run after the content view is set, or the required
 * lookups fail. unbind nulls the three fields, detaches both listeners and throws if called again.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view2131755171;

  private View view2131755173;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view contains the whole window, so ids from the activity's layout are found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field in the message, instead of
    // leaving the field null.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredViewAsType(source, R.id.ll_act_web_view, "field 'mView'", LinearLayout.class);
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

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;

    // Listeners are detached so the retry buttons stop referencing the activity after unbind.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
  }
}
