/*
 * Connects SolutionDetailActivity's view fields to the views with the matching ids and routes
 * back-button taps to close; unbind reverses this. The one-argument constructor searches the
 * activity's window decor view. Every lookup is required, so a missing id fails at bind time with
 * a message naming the field.
 */
package com.qx.wz.qxwz.biz.solution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.solution.SolutionDetailListView;

public class SolutionDetailActivity_ViewBinding implements Unbinder {
  private SolutionDetailActivity target;

  private View tvLeftView;

  @UiThread
  public SolutionDetailActivity_ViewBinding(SolutionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionDetailActivity_ViewBinding(final SolutionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Kept so unbind can detach the click listener afterwards.
    tvLeftView = view;
    // The debouncing listener drops taps that arrive right after a previous one, so close runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mSolutionDetailListView = Utils.findRequiredViewAsType(source, R.id.sdlv_list, "field 'mSolutionDetailListView'", SolutionDetailListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionDetailActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mSolutionDetailListView = null;

    // Removing the listener drops the last reference from the button back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
