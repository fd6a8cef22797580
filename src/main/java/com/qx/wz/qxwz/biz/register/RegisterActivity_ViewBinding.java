/*
 * Binds a RegisterActivity's views by id. The title and right text go into its fields, right-text
 * taps go to goLogin and left-icon taps go to close. Both clickable views are remembered here so
 * that unbind can clear the fields and remove both listeners. unbind throws if it is called a
 * second time.
 */
package com.qx.wz.qxwz.biz.register;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvRightView;
  private View ivLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Roots the lookups at the window's decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    // castView also checks the type: if the right-hand view is not a TextView, binding fails with
    // the field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'goLogin'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The left icon has no field on the activity; it is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'close'");
    ivLeftView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call hits the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
