/*
 * Binds BaseH5View's five widget fields from a layout root and clears them on unbind. The
 * constructor looks up each view by id with findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type, so the layout must contain all five.
 */
package com.qx.wz.qxwz.base.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;

public class BaseH5View_ViewBinding implements Unbinder {
  private BaseH5View target;

  @UiThread
  public BaseH5View_ViewBinding(BaseH5View target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRefProView = Utils.findRequiredViewAsType(source, R.id.act_web_view_rpwv, "field 'mRefProView'", RefreshProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseH5View target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes BaseH5View's null checks skip calls after unbinding.
    target.mIvBack = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRefProView = null;
  }
}
