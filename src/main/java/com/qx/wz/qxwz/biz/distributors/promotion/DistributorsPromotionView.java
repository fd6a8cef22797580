/*
 * Renders the promotion screen in two stages. During initView, the title line and the share
 * details come from the distributor document. Later, the invitation code and the QR image come
 * from the referral result. The share info kept from initView links the two stages: when the
 * referral arrives, its link is replaced with the referral QR content and sent to ShareView again.
 * On failure the screen stays as initView left it.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.util.scan.ScanUtils;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.StringUtil;

/**
 * @Description: 分销商推广二维码界面
 */
final class DistributorsPromotionView extends DistributorsPromotionContract.View {

    private DistributorsPromotionContract.Presenter mPresenter;
    @BindView(R.id.iv_promotion_qrcode) ImageView mIvPromotionQrcode;
    @BindView(R.id.tv_promotion_title) TextView mTvPromotionTitle;
    @BindView(R.id.tv_promotion_my_qrcode) TextView mQxParterMyQrCode;
    @BindView(R.id.tv_promotion_des)
    TextView mTvPromotionDes;
    private ShareInfo mShareInfo;

    public DistributorsPromotionView(Context context, View view, DistributorsPromotionPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);

    }

    @Override public void initView() {
        if (ObjectUtil.nonNull(mPresenter)) {
            // If the document or its content is null, the title keeps its layout text and no share
            // info is kept, so the later link update is skipped.
            DistributorDocRpc docRpc = mPresenter.getDistributorDoc();
            if (ObjectUtil.nonNull(docRpc) && ObjectUtil.nonNull(docRpc.getContent())) {
                setCashBackAmount(docRpc.getContent().getRoyaltyDesc(),docRpc.getContent().getRoyaltyRate());
                mShareInfo = docRpc.getContent().getShareModel();
                ShareView.updateShareInfo(mShareInfo);
            }
        }
    }

    /**
     * 我的邀请码
     */
    private void setParterMyQrCode(String codeText) {
        // A blank code leaves any earlier text in place; otherwise the code fills the placeholder
        // of the formatted string resource.
        if (StringUtil.isBlank(codeText) || ObjectUtil.isNull(mQxParterMyQrCode)) return;
        String content = String.format(mContext.getString(R.string.qx_parter_my_qrcode), codeText);
        mQxParterMyQrCode.setText(content);
    }

    /**
     * 返现金额描述
     */
    private void setCashBackAmount(String desc, String cashback) {
        // A blank description falls back to a default string resource. The rate is appended as is,
        // so a description "Rebate: " with a rate "10%" shows "Rebate: 10%", and a null rate would
        // append the text "null".
        if (StringUtil.isBlank(desc)) {
            desc = mContext.getString(R.string.qx_distributors_cashback_amount);
        }
        if (ObjectUtil.isNull(mTvPromotionTitle)) {
            return;
        }
        StringBuffer text = new StringBuffer();
        text.append(desc).append(cashback);
        mTvPromotionTitle.setText(text.toString());
    }

    @Override public void getPartnerReferralSuccess(PartnerReferralBean result) {
        if (ObjectUtil.nonNull(result)) {
            setParterMyQrCode(result.getReferralCode());
            if (StringUtil.isNotBlank(result.getReferralQRCode())) {
                // The QR image is square with sides of half the screen width, so a 1080-pixel-wide
                // screen gives a 540 by 540 bitmap.
                Bitmap codeBt = ScanUtils.
                        createQRcodeImage(result.getReferralQRCode(), ScreenUtil.getScreenWidth()/2 , ScreenUtil.getScreenWidth()/2);
                if (ObjectUtil.nonNull(codeBt)) {
                    mIvPromotionQrcode.setImageBitmap(codeBt);
                } else {
                    // With no bitmap, a placeholder drawable is set as the background, and any
                    // image already set stays in place.
                    mIvPromotionQrcode.setBackgroundResource(R.drawable.layer_drawable_preview);
                }
                // share info is only set when the distributor doc was available
                if (ObjectUtil.nonNull(mShareInfo)) {
                    // Overwrites the link that came from the document with the referral QR
                    // content.
                    mShareInfo.setLinkUrl(result.getReferralQRCode());
                    ShareView.updateShareInfo(mShareInfo);
                }
            }
        }

    }

    @Override public void getPartnerReferralFail(RxException e) {

    }

}
