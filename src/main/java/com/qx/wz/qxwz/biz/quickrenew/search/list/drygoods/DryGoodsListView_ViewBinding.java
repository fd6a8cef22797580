/*
 * Looks up DryGoodsListView's container layout in the given root view; unbind sets that field back
 * to null.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class DryGoodsListView_ViewBinding implements Unbinder {
  private DryGoodsListView target;

  @UiThread
  public DryGoodsListView_ViewBinding(DryGoodsListView target, View source) {
    this.target = target;

    // Throws if the layout has no LinearLayout with id ll_dry_goods_view.
    target.mLlDryGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_dry_goods_view, "field 'mLlDryGoodsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryGoodsListView target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDryGoodsView = null;
  }
}
