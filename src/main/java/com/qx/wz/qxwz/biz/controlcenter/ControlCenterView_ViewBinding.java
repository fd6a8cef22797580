/*
 * Fills ControlCenterView's four bound view fields by looking up their ids in the source view,
 * failing if any view is missing or has the wrong type, and sets them back to null on unbind. A
 * non-null target marks that the bindings are still active.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ControlCenterView_ViewBinding implements Unbinder {
  private ControlCenterView target;

  @UiThread
  public ControlCenterView_ViewBinding(ControlCenterView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyView'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvGoChoose = Utils.findRequiredViewAsType(source, R.id.bt_go_choose, "field 'mTvGoChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCenterView target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mTvMessage = null;
    target.mTvGoChoose = null;
  }
}
