/*
 * Binds NewsFragment's annotated fields to views in the given root and wires both retry buttons to
 * clickError. Each lookup fails with an error naming the field or method if its view is missing,
 * and the click listeners debounce rapid clicks. unbind reverses this by clearing the fragment's
 * fields and both listeners.
 */
package com.qx.wz.qxwz.biz.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * The button references are kept so that unbind can remove their listeners.
   */
  private View loginNetworkView;

  private View loginSystemView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.news_view, "field 'mView'");
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    loginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    loginSystemView = view;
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
    NewsFragment target = this.target;
    // unbind may run only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mErrorNet = null;
    target.mErrorSystem = null;

    loginNetworkView.setOnClickListener(null);
    loginNetworkView = null;
    loginSystemView.setOnClickListener(null);
    loginSystemView = null;
  }
}
