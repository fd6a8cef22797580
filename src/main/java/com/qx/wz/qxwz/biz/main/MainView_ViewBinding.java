/*
 * Connects MainView's annotated fields and click handlers to views found under a root view, and
 * undoes that connection. The constructor looks up each required view by id, casts it to the
 * field's type, and keeps the two clickable views so unbind can detach their listeners. Clicks on
 * those views forward to goShoppingList and imMore. unbind clears the target and every field, and
 * a second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.main.tab.AddFragmentTabHost;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  private View view2131756135;

  private View view2131756136;

  @UiThread
  public MainView_ViewBinding(final MainView target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with a message naming the field when an id is missing or has
    // the wrong type.
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", AddFragmentTabHost.class);
    target.mTitleBar = Utils.findRequiredView(source, R.id.titlebar1, "field 'mTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'goShoppingList'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view2131756135 = view;
    // The debouncing listener filters rapid repeat clicks before calling into MainView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShoppingList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'mIvMore' and method 'imMore'");
    target.mIvMore = Utils.castView(view, R.id.iv_right2, "field 'mIvMore'", ImageView.class);
    view2131756136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainView target = this.target;
    // target is nulled on the first call, so this guard makes any repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIvMore = null;

    // Listeners are removed so that the views no longer hold references back to the MainView.
    view2131756135.setOnClickListener(null);
    view2131756135 = null;
    view2131756136.setOnClickListener(null);
    view2131756136 = null;
  }
}
