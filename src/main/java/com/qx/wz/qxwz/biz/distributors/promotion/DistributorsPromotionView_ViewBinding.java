/*
 * Fills the promotion view's four annotated fields from views under the given root and clears them
 * again on unbind. Each lookup is required and typed, so a missing id or a view of another class
 * fails during binding instead of leaving a null or wrongly typed field.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public final class DistributorsPromotionView_ViewBinding implements Unbinder {
  private DistributorsPromotionView target;

  @UiThread
  public DistributorsPromotionView_ViewBinding(DistributorsPromotionView target, View source) {
    this.target = target;

    target.mIvPromotionQrcode = Utils.findRequiredViewAsType(source, R.id.iv_promotion_qrcode, "field 'mIvPromotionQrcode'", ImageView.class);
    target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
    target.mQxParterMyQrCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_my_qrcode, "field 'mQxParterMyQrCode'", TextView.class);
    target.mTvPromotionDes = Utils.findRequiredViewAsType(source, R.id.tv_promotion_des, "field 'mTvPromotionDes'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributorsPromotionView target = this.target;
    // A second unbind throws, since target is nulled right after the check; afterwards the view's
    // fields are null again, as they were before binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromotionQrcode = null;
    target.mTvPromotionTitle = null;
    target.mQxParterMyQrCode = null;
    target.mTvPromotionDes = null;
  }
}
