/*
 * Binds this screen's three views by id, wires the back button to close, and undoes both in
 * unbind. The one-argument constructor binds against the window's decor view. The two-argument one
 * looks views up under source and fails when a required id is missing. The back view is kept in
 * tvBackView so that unbind can clear its click listener.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FriendsCashbackListActivity_ViewBinding implements Unbinder {
  private FriendsCashbackListActivity target;

  private View tvBackView;

  @UiThread
  public FriendsCashbackListActivity_ViewBinding(FriendsCashbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsCashbackListActivity_ViewBinding(final FriendsCashbackListActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'close'");
    target.mTvBack = Utils.castView(view, R.id.tv_left, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes the
    // rest to close, which finishes the activity.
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
    FriendsCashbackListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTvTitle = null;
    target.mTvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
