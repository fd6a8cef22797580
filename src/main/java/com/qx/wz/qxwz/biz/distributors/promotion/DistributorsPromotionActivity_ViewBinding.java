/*
 * Fills the activity's three view fields from its layout, routes clicks on the left title item to
 * close, and undoes both on unbind. Every lookup goes through the required-view helpers, so a
 * layout that lacks one of these ids fails during binding rather than leaving a null field.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DistributorsPromotionActivity_ViewBinding implements Unbinder {
  private DistributorsPromotionActivity target;

  private View mTvLeftView;

  @UiThread
  public DistributorsPromotionActivity_ViewBinding(DistributorsPromotionActivity target) {
    // With no explicit root, views are searched from the window's decor view, so this must run
    // after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorsPromotionActivity_ViewBinding(final DistributorsPromotionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Kept so that unbind can remove the click listener; the debouncing listener drops rapid
    // repeat taps.
    mTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsPromotionActivity target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    mTvLeftView.setOnClickListener(null);
    mTvLeftView = null;
  }
}
