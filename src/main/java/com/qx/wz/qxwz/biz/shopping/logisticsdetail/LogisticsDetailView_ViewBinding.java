/*
 * Assigns each annotated widget field of a LogisticsDetailView from a given view tree and clears
 * them in unbind. Every lookup is required and typed, so a missing id or a view of another class
 * throws during construction. No click listeners are set here.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;

public class LogisticsDetailView_ViewBinding implements Unbinder {
  private LogisticsDetailView target;

  /**
   * There is no single-argument form, so the caller must supply the root view to search.
   */
  @UiThread
  public LogisticsDetailView_ViewBinding(LogisticsDetailView target, View source) {
    this.target = target;

    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLeftTv'", RTextView.class);
    target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mCenterTv'", TextView.class);
    target.mLogisticsCompanyTv = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLogisticsCompanyTv'", TextView.class);
    target.mLogisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumberTv'", TextView.class);
    target.mLogisticsListRv = Utils.findRequiredViewAsType(source, R.id.logistics_list, "field 'mLogisticsListRv'", RecyclerView.class);
    target.mPicureGrid = Utils.findRequiredViewAsType(source, R.id.logistics_picture_gv, "field 'mPicureGrid'", MyGridView.class);
    target.mNoExpressLL = Utils.findRequiredViewAsType(source, R.id.no_express_ll, "field 'mNoExpressLL'", LinearLayout.class);
    target.mPackageTv = Utils.findRequiredViewAsType(source, R.id.no_package_prompt, "field 'mPackageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws IllegalStateException
    // above.
    this.target = null;

    target.mLeftTv = null;
    target.mCenterTv = null;
    target.mLogisticsCompanyTv = null;
    target.mLogisticsNumberTv = null;
    target.mLogisticsListRv = null;
    target.mPicureGrid = null;
    target.mNoExpressLL = null;
    target.mPackageTv = null;
  }

}
