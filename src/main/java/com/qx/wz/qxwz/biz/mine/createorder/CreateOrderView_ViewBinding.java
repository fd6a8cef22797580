/*
 * ButterKnife binding for `CreateOrderView`. The constructor looks up each bound id inside
 * `source`, assigns the views to the target's public fields, and wires `commit_tv` to
 * `commitWorkOrder` through a debouncing listener. `unbind` clears those fields and the click
 * listener. It may be called only once, and the target must not use the bound views afterwards.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.createorder.view.ChooseImgsBlockView;
import com.qx.wz.qxwz.biz.mine.view.CreateOrderEditView;
import com.qx.wz.view.RTextView;

public class CreateOrderView_ViewBinding implements Unbinder {
  private CreateOrderView target;

  /**
   * Kept so that `unbind` can detach the click listener from the commit view.
   */
  private View commitView;

  @UiThread
  public CreateOrderView_ViewBinding(final CreateOrderView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all nine views.
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLeftTv'", RTextView.class);
    target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mCenterTv'", TextView.class);
    target.mServiceTypeCV = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceTypeCV'", CreateOrderEditView.class);
    target.mQuestionCV = Utils.findRequiredViewAsType(source, R.id.service_question, "field 'mQuestionCV'", CreateOrderEditView.class);
    target.mContactCV = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'mContactCV'", CreateOrderEditView.class);
    target.mMobileCV = Utils.findRequiredViewAsType(source, R.id.mobile_view, "field 'mMobileCV'", CreateOrderEditView.class);
    target.mMailCV = Utils.findRequiredViewAsType(source, R.id.mail_view, "field 'mMailCV'", CreateOrderEditView.class);
    target.mChooseImgCV = Utils.findRequiredViewAsType(source, R.id.imgs_view, "field 'mChooseImgCV'", ChooseImgsBlockView.class);
    target.mTopLL = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'commitWorkOrder'");
    commitView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // `commitWorkOrder` once rather than submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitWorkOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderView target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
    target.mCenterTv = null;
    target.mServiceTypeCV = null;
    target.mQuestionCV = null;
    target.mContactCV = null;
    target.mMobileCV = null;
    target.mMailCV = null;
    target.mChooseImgCV = null;
    target.mTopLL = null;

    // Removing the listener stops the commit view from holding a reference back to the target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
