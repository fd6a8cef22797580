/*
 * Binds ImFragment's root view by id into mView and clears it again in unbind; a second unbind
 * throws.
 */
package com.qx.wz.qxwz.biz.im;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class ImFragment_ViewBinding implements Unbinder {
  private ImFragment target;

  @UiThread
  public ImFragment_ViewBinding(final ImFragment target, View source) {
    this.target = target;

    // The source is the fragment's view passed in; the id must exist there or binding fails.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
