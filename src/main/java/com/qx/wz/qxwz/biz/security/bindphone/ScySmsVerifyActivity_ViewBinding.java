/*
 * Wires a ScySmsVerifyActivity the same way: the title, left text and view go into its fields, and
 * back-area taps call close. unbind clears the fields and the back-area listener, and throws if
 * the binding was already cleared.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ScySmsVerifyActivity_ViewBinding implements Unbinder {
  private ScySmsVerifyActivity target;

  private View layoutBackView;

  @UiThread
  public ScySmsVerifyActivity_ViewBinding(ScySmsVerifyActivity target) {
    // Takes the window's decor view as the search root, which needs the layout to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScySmsVerifyActivity_ViewBinding(final ScySmsVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The back area is bound only for its click, so layoutBackView is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'close'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScySmsVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a repeated unbind throws instead of touching the views again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
