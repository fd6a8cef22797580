/*
 * Finds the ll_apply_open LinearLayout in the source view and assigns it to the
 * ApplyDistributorsView's mLlApplyOpen; unbind clears that field and the target.
 */
package com.qx.wz.qxwz.biz.distributors;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ApplyDistributorsView_ViewBinding implements Unbinder {
  private ApplyDistributorsView target;

  @UiThread
  public ApplyDistributorsView_ViewBinding(ApplyDistributorsView target, View source) {
    this.target = target;

    target.mLlApplyOpen = Utils.findRequiredViewAsType(source, R.id.ll_apply_open, "field 'mLlApplyOpen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDistributorsView target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call already cleared
    // the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlApplyOpen = null;
  }
}
