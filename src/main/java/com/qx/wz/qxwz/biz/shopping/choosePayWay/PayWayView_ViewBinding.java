/*
 * Connects a PayWayView to its layout. The constructor finds the pay view, stores it as the
 * target's mPayTv and sends debounced clicks to payClick. unbind reverses this and may run only
 * once.
 */
package com.qx.wz.qxwz.biz.shopping.choosePayWay;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class PayWayView_ViewBinding implements Unbinder {
  private PayWayView target;

  private View payView;

  @UiThread
  public PayWayView_ViewBinding(final PayWayView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPayTv' and method 'payClick'");
    target.mPayTv = Utils.castView(view, R.id.pay, "field 'mPayTv'", TextView.class);
    // Kept so that unbind can remove the listener after target.mPayTv has been nulled.
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayView target = this.target;
    // A second unbind finds target null and throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTv = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
