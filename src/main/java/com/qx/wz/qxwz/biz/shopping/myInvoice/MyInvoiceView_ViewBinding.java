/*
 * Connects MyInvoiceView to its layout: the constructor looks up the list, empty view and message
 * text by id, throwing if any is absent or of the wrong type, and routes taps on bt_go_choose
 * through a debouncing listener to clickGoChoose. unbind reverses all of this and may run only
 * once.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class MyInvoiceView_ViewBinding implements Unbinder {
  private MyInvoiceView target;

  private View goChooseView;

  @UiThread
  public MyInvoiceView_ViewBinding(MyInvoiceView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyView'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_go_choose, "method 'clickGoChoose'");
    goChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGoChoose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceView target = this.target;
    // A second unbind finds the target already null and throws, which is how the once-only rule is
    // enforced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mTvMessage = null;

    // Removes the listener so the button no longer reaches the released target.
    goChooseView.setOnClickListener(null);
    goChooseView = null;
  }
}
