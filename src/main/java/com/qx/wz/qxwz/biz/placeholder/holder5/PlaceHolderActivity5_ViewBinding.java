/*
 * ButterKnife binding that sets PlaceHolderActivity5.mView to the view with id R.id.view and
 * clears it again in unbind. The one-argument constructor searches the activity's decor view.
 */
package com.qx.wz.qxwz.biz.placeholder.holder5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PlaceHolderActivity5_ViewBinding implements Unbinder {
  private PlaceHolderActivity5 target;

  @UiThread
  public PlaceHolderActivity5_ViewBinding(PlaceHolderActivity5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceHolderActivity5_ViewBinding(PlaceHolderActivity5 target, View source) {
    this.target = target;

    // findRequiredView fails when the searched view has no R.id.view child.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceHolderActivity5 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
