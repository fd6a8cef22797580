/*
 * Binds MessageListFragment's three container views and wires both error retry buttons to
 * clickError through debouncing click listeners. Each lookup throws if the layout lacks the id,
 * and the exception names the given description. unbind clears the fields and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  private View btnLoginNetwork;

  private View btnLoginSystem;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.message_view, "field 'mView'");
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    btnLoginNetwork = view;
    // Repeated taps inside the debounce window are ignored, so one tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    btnLoginSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickError();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mErrorNet = null;
    target.mErrorSystem = null;

    // Listeners are removed so the buttons no longer reach the fragment through clickError.
    btnLoginNetwork.setOnClickListener(null);
    btnLoginNetwork = null;
    btnLoginSystem.setOnClickListener(null);
    btnLoginSystem = null;
  }
}
