/*
 * Binds the layout view with id view to the activity's mView field and clears it again on unbind.
 */
package com.qx.wz.qxwz.biz.placeholder.holder1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PlaceHolderActivity1_ViewBinding implements Unbinder {
  private PlaceHolderActivity1 target;

  @UiThread
  public PlaceHolderActivity1_ViewBinding(PlaceHolderActivity1 target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceHolderActivity1_ViewBinding(PlaceHolderActivity1 target,View source) {
    this.target = target;
    // findRequiredView throws if no view with this id exists under source, so the layout must
    // contain it.
    target.mView = Utils.findRequiredView(source,R.id.view,"field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceHolderActivity1 target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mView = null;

  }
}
