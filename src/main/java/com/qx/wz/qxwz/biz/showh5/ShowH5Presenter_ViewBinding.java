/*
 * Wires three title bar icons of ShowH5Presenter: back calls goBack, close calls finish and the
 * right icon calls onRightClick. Each uses a debounced click listener. No fields on the target are
 * set, so unbind only detaches the three listeners and drops the references. Calling unbind twice
 * throws.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public final class ShowH5Presenter_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value is also how a second unbind is rejected.
   */
  private ShowH5Presenter target;

  /**
   * These views are kept only so that unbind can clear their listeners.
   */
  private View view2131756139;

  private View view2131755535;

  private View view2131756135;

  @UiThread
  public ShowH5Presenter_ViewBinding(final ShowH5Presenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131756139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    view2131755535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onRightClick'");
    view2131756135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131756139.setOnClickListener(null);
    view2131756139 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131756135.setOnClickListener(null);
    view2131756135 = null;
  }
}
