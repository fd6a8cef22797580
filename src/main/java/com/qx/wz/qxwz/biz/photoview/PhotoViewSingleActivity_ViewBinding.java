/*
 * Binds PhotoViewSingleActivity's photo view and its two title-bar TextViews by id, checking each
 * view's type, and makes a click on the fl_left layout call target.back(). unbind clears those
 * fields and the listener, and may run only once.
 */
package com.qx.wz.qxwz.biz.photoview;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;
import uk.co.senab.photoview.PhotoView;

public class PhotoViewSingleActivity_ViewBinding implements Unbinder {
  private PhotoViewSingleActivity target;

  private View flLeftView;

  @UiThread
  public PhotoViewSingleActivity_ViewBinding(PhotoViewSingleActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewSingleActivity_ViewBinding(final PhotoViewSingleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is not of the given class.
    target.mView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mView'", PhotoView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'back'");
    flLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewSingleActivity target = this.target;
    // Throws on a second call; because target is cleared before the fields, any repeat is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    flLeftView.setOnClickListener(null);
    flLeftView = null;
  }
}
