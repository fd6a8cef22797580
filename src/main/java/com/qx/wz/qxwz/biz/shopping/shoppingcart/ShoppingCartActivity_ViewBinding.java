/*
 * Wires ShoppingCartActivity's views. It stores the view with id view into mView and makes the
 * exit image call exit() through a debouncing click listener. unbind() reverses both and can run
 * only once; a second call throws.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View shoppingCartExitIvView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // The activity's decor view is the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on first click.
    view = Utils.findRequiredView(source, R.id.shopping_cart_exit_iv, "method 'exit'");
    shoppingCartExitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    shoppingCartExitIvView.setOnClickListener(null);
    shoppingCartExitIvView = null;
  }
}
