/*
 * Fills ShoppingListActivity's annotated fields and click handlers from a view tree, and undoes
 * this in unbind. The constructor finds each required view by id and assigns it to its field. It
 * registers debounced listeners that send taps on the back text to close and taps on either retry
 * button to clickError. The views that carry listeners are kept in fields so unbind can remove
 * those listeners after clearing the activity's fields.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {
  private ShoppingListActivity target;

  private View tvLeftView;
  private View btnLoginNetworkView;
  private View btnLoginSystemView;

  @UiThread
  public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
    // Given only the activity, the window's decor view becomes the search root, so every bound id
    // must exist in that activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingListActivity_ViewBinding(final ShoppingListActivity target, View source) {
    this.target = target;

    View view;
    target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
    target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // One lookup serves both the field and the close click binding. The description names both
    // uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    btnLoginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    btnLoginSystemView = view;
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
    ShoppingListActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNet = null;
    target.mErrorSystem = null;
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnLoginNetworkView.setOnClickListener(null);
    btnLoginNetworkView = null;
    btnLoginSystemView.setOnClickListener(null);
    btnLoginSystemView = null;
  }
}
