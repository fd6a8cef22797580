/*
 * Wires the activity's annotated fields and its close handler to views found in a source view,
 * which for the one-argument constructor is the window's decor view. The constructor looks up each
 * required view by id, casts the left title view to RTextView, and sends its clicks through a
 * debouncing listener to close. unbind clears the target's fields and the stored click listener,
 * and may run only once.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class EcologicalPartnerActivity_ViewBinding implements Unbinder {
  private EcologicalPartnerActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View mTvLeftView;

  @UiThread
  public EcologicalPartnerActivity_ViewBinding(EcologicalPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcologicalPartnerActivity_ViewBinding(final EcologicalPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The message names both the field and the method, so a missing tv_left reports which bindings
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", RTextView.class);
    mTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcologicalPartnerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;

    mTvLeftView.setOnClickListener(null);
    mTvLeftView = null;
  }
}
