/*
 * Looks up the activity's three views by id and stores them on its fields. unbind then clears
 * those fields. The one-argument constructor uses the window's decor view as the search root.
 * findRequiredView fails if an id is absent, and the quoted field name appears in that error.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ModifyPwdResultActivity_ViewBinding implements Unbinder {
  private ModifyPwdResultActivity target;

  @UiThread
  public ModifyPwdResultActivity_ViewBinding(ModifyPwdResultActivity target) {
    // Searches the whole window hierarchy, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdResultActivity_ViewBinding(ModifyPwdResultActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdResultActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
  }
}
