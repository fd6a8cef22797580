/*
 * Fills ModifyPwdResultView's text and image fields from the given root. It also routes clicks on
 * the return button to doEventForGoMinePage through a debouncing listener. The button reference is
 * kept so that unbind can remove the listener and clear the fields.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ModifyPwdResultView_ViewBinding implements Unbinder {
  private ModifyPwdResultView target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View mBtReturnMinePage;

  @UiThread
  public ModifyPwdResultView_ViewBinding(final ModifyPwdResultView target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.result_desc, "field 'mTvDesc'", TextView.class);
    target.mIvResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'mIvResultIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_return_mine_page, "method 'doEventForGoMinePage'");
    mBtReturnMinePage = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps starts at
    // most one logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEventForGoMinePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdResultView target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mIvResultIcon = null;

    // Removing the listener stops the button from keeping the view object reachable after
    // unbinding.
    mBtReturnMinePage.setOnClickListener(null);
    mBtReturnMinePage = null;
  }
}
