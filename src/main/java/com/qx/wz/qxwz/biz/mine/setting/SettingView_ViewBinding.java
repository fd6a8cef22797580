/*
 * Connects a SettingView to the root view passed in. Each required widget is looked up by id, cast
 * to its declared type and stored in the matching field, and clicks are forwarded to the view's
 * handler methods. The about row gets a debounced click listener and a long-click listener; the
 * other rows get debounced clicks only. Each view that carries a listener is kept in its own
 * field, so unbind can remove the listeners and drop every reference. A second unbind throws
 * IllegalStateException.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.view.MineHorizontalItemView;

public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  private View view7f0a03a7;

  private View view7f0a03a9;

  private View view7f0a03c0;

  private View view7f0a07f8;

  @UiThread
  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    View view;
    // The description names every field and method tied to this id, so a failed lookup or cast
    // reports all of them at once.
    view = Utils.findRequiredView(source, R.id.mhiv_about, "field 'mMhivAbout', method 'goAbout', and method 'showBuildInfo'");
    target.mMhivAbout = Utils.castView(view, R.id.mhiv_about, "field 'mMhivAbout'", MineHorizontalItemView.class);
    view7f0a03a7 = view;
    // DebouncingOnClickListener drops repeat clicks delivered in the same burst, so a double tap
    // does not open the about screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAbout();
      }
    });
    // The long-click result comes straight from showBuildInfo, which returns true to consume the
    // event.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showBuildInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mhiv_cancel_account, "field 'mCancelAccount' and method 'cancelAccount'");
    target.mCancelAccount = Utils.castView(view, R.id.mhiv_cancel_account, "field 'mCancelAccount'", MineHorizontalItemView.class);
    view7f0a03a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.mhiv_securysetting, "field 'mMhivSecurySetting' and method 'goSecurySetting'");
    target.mMhivSecurySetting = Utils.castView(view, R.id.mhiv_securysetting, "field 'mMhivSecurySetting'", MineHorizontalItemView.class);
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSecurySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'logout'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    view7f0a07f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingView target = this.target;
    // Clearing target first makes a repeated unbind fail at once, instead of dereferencing the
    // view fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mMhivAbout = null;
    target.mCancelAccount = null;
    target.mMhivSecurySetting = null;
    target.mTvLogout = null;

    // Listeners are removed before each field is nulled, since afterwards nothing here references
    // the view.
    view7f0a03a7.setOnClickListener(null);
    view7f0a03a7.setOnLongClickListener(null);
    view7f0a03a7 = null;
    view7f0a03a9.setOnClickListener(null);
    view7f0a03a9 = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
  }
}
