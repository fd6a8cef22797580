/*
 * Binds ShowH5Fragment's views. The constructor looks up the web container and both error panels
 * into the fragment's fields, and gives each of the two retry buttons a click listener that calls
 * clickError. unbind undoes all of this. The button views are kept in fields so that unbind can
 * remove their listeners.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ShowH5Fragment_ViewBinding implements Unbinder {
  private ShowH5Fragment target;

  private View view2131361900;

  private View view2131361901;

  @UiThread
  public ShowH5Fragment_ViewBinding(final ShowH5Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view tree, naming the field or
    // method in the message.
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredViewAsType(source, R.id.ll_act_web_view, "field 'mView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    view2131361900 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    view2131361901 = view;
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
    ShowH5Fragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;

    // Clearing the listeners drops their references to the fragment, so the buttons no longer hold
    // on to it.
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
