/*
 * Connects a RealizeAndNewsActivity to its layout. The constructor finds the view, the left text
 * and the centre title by id and stores them in the activity's fields, and it sends left-text taps
 * to close. The left text is also kept here so unbind can detach its listener. unbind then nulls
 * the fields.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class RealizeAndNewsActivity_ViewBinding implements Unbinder {
  private RealizeAndNewsActivity target;

  private View tvLeftView;

  @UiThread
  public RealizeAndNewsActivity_ViewBinding(RealizeAndNewsActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealizeAndNewsActivity_ViewBinding(final RealizeAndNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealizeAndNewsActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
