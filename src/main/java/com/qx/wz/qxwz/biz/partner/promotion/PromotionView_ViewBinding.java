/*
 * ButterKnife binding for PromotionView. It looks up the QR image, title, code line and
 * description views by id in the given source, and clears all four fields on unbind.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public final class PromotionView_ViewBinding implements Unbinder {
  private PromotionView target;

  @UiThread
  public PromotionView_ViewBinding(PromotionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout and these fields must match.
    target.mIvPromotionQrcode = Utils.findRequiredViewAsType(source, R.id.iv_promotion_qrcode, "field 'mIvPromotionQrcode'", ImageView.class);
    target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
    target.mQxParterMyQrCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_my_qrcode, "field 'mQxParterMyQrCode'", TextView.class);
    target.mTvPromotionDes = Utils.findRequiredViewAsType(source, R.id.tv_promotion_des, "field 'mTvPromotionDes'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionView target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromotionQrcode = null;
    target.mTvPromotionTitle = null;
    target.mQxParterMyQrCode = null;
    target.mTvPromotionDes = null;
  }
}
