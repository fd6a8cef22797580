/*
 * Binds the widgets of a BindAlipayView layout into the view's fields and sends taps on three
 * views to its getSms, bindOnClick and backClick methods. The constructor looks up every required
 * view under the given source view and registers the click listeners. unbind undoes this by
 * nulling the target fields and removing the listeners. unbind is meant to run once, after
 * construction, and a second call throws.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

public class BindAlipayView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private BindAlipayView target;

  /**
   * These three fields keep the clickable views so that unbind can take their listeners off later.
   * Views that only fill a target field are not kept here.
   */
  private View view2131363834;

  private View view2131362495;

  private View view2131362436;

  @UiThread
  public BindAlipayView_ViewBinding(final BindAlipayView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.tvCurMobile = Utils.findRequiredViewAsType(source, R.id.tv_cur_mobile, "field 'tvCurMobile'", TextView.class);
    // One lookup both fills tvGetVerify and receives the getSms listener, so the same View object
    // is reused rather than found twice.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'getSms'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", RTextView.class);
    view2131363834 = view;
    // The debouncing listener suppresses repeated taps that arrive in quick succession, so one
    // burst of taps triggers getSms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSms();
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", REditText.class);
    target.etAli = Utils.findRequiredViewAsType(source, R.id.et_ali, "field 'etAli'", REditText.class);
    target.etAliAgain = Utils.findRequiredViewAsType(source, R.id.et_ali_again, "field 'etAliAgain'", REditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btBind' and method 'bindOnClick'");
    target.btBind = Utils.castView(view, R.id.btn_bind, "field 'btBind'", Button.class);
    view2131362495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindOnClick();
      }
    });
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_errorinfo, "field 'tvErrorInfo'", TextView.class);
    // The back view is looked up only to attach backClick. No target field receives it, so unbind
    // nulls nothing for it apart from its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'backClick'");
    view2131362436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayView target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvCurMobile = null;
    target.tvGetVerify = null;
    target.etVerify = null;
    target.etAli = null;
    target.etAliAgain = null;
    target.btBind = null;
    target.tvErrorInfo = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the target view.
    view2131363834.setOnClickListener(null);
    view2131363834 = null;
    view2131362495.setOnClickListener(null);
    view2131362495 = null;
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
  }
}
