/*
 * Fills the promotion page in two stages. initView builds the title from the partner doc's royalty
 * text and rate, and publishes the doc's share model to ShareView. When the referral request
 * succeeds, the code line is set and the QR content is drawn as a square bitmap half the screen
 * wide. The same share model is then republished with that content as its link. Because mShareInfo
 * comes only from initView, the link update is skipped if the doc was missing. A failed request
 * leaves the page unchanged.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.scan.ScanUtils;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.StringUtil;

/**
 *******************************************************
 *@file PromotionView.java
 *@brief 推广返佣码
 ********************************************************
 */
final class PromotionView extends PromotionContract.View {
    @BindView(R.id.iv_promotion_qrcode)
    ImageView mIvPromotionQrcode;
    @BindView(R.id.tv_promotion_title)
    TextView mTvPromotionTitle;
    @BindView(R.id.tv_promotion_my_qrcode)
    TextView mQxParterMyQrCode;
    @BindView(R.id.tv_promotion_des)
    TextView mTvPromotionDes;

    private PromotionContract.Presenter mPresenter;
    /**
     * One object, published first without a link and again with the referral link.
     */
    private ShareInfo mShareInfo;

    public PromotionView(Context context, View view, PromotionPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        if(ObjectUtil.nonNull(mPresenter)){
            // A missing presenter, doc or content leaves the title text and share info untouched.
            PartnerDocRpc bsmDoc =
                    mPresenter.getPartnerDoc();
            if (ObjectUtil.nonNull(bsmDoc) && ObjectUtil.nonNull(bsmDoc.getContent())) {
                setCashBackAmount(bsmDoc.getContent().getRoyaltyDesc(),
                        bsmDoc.getContent().getRoyaltyRate());
                mShareInfo = bsmDoc.getContent().getShareModel();
                ShareView.updateShareInfo(mShareInfo);
            }
        }
    }

    /**
     * method description 设置我的推广码
     *
     * @param code 推广码
     * @return void
     */
    private void setParterMyQrCode(String code) {
        // A blank code or an unbound view keeps the layout's default text.
        if(StringUtil.isBlank(code) || ObjectUtil.isNull(mQxParterMyQrCode)){
            return;
        }
        // The string resource carries the placeholder that the code is formatted into.
        String qrCodes = String.format(mContext.getString(R.string.qx_parter_my_qrcode), code);
        mQxParterMyQrCode.setText(qrCodes);
    }

    /**
     * method description 设置返现金额
     *
     * @param royaltyDesc 返现金额描述
     * @param royaltyRate 返现比例
     * @return void
     */
    private void setCashBackAmount(String royaltyDesc, String royaltyRate) {
        String royaltyDescPrefix = royaltyDesc;
        // Blank doc text falls back to the built-in cash-back label.
        if (StringUtil.isBlank(royaltyDesc)) {
            royaltyDescPrefix = mContext.getString(R.string.qx_parter_cashback_amount);
        }

        if(ObjectUtil.isNull(mTvPromotionTitle)){
            return;
        }
        // Example: prefix "Rebate " (7 chars) and rate "10%" give "Rebate 10%", and the span below
        // colours characters 7 to 10, the rate. A null rate adds nothing, so only the prefix is
        // shown.
        final StringBuffer sb = new StringBuffer().append(royaltyDescPrefix)
                .append(royaltyRate == null ? "" : royaltyRate);
        final String resultStr = sb.toString();

        // Spans are applied only when a rate is present; otherwise the text is set plain.
        if (StringUtil.isNotBlank(resultStr) && StringUtil.isNotBlank(royaltyRate)) {
            int royaltyDescPrefixLen = royaltyDescPrefix.length();
            int royaltyRateLen = royaltyRate.length();

            SpannableString spannableString = new SpannableString(resultStr);
            // resultStr is exactly prefix plus rate, so its length equals the sum and the span
            // range always falls inside the text.
            if (resultStr.length() >= royaltyDescPrefixLen + royaltyRate.length()) {
                spannableString.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#ff9e3e")),
                        royaltyDescPrefixLen, royaltyDescPrefixLen + royaltyRateLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // After the rate is coloured, the span, the keyword read from ResManager for this
            // document item and the full text go to AppUtil.highlightedKeyWords.
            AppUtil.highlightedKeyWords(spannableString,
                    ResManager.get().queryDocmentItem(R.string.code_qx_parter_highlighted_key_word), resultStr);

            mTvPromotionTitle.setText(spannableString);
        } else {
            mTvPromotionTitle.setText(resultStr);
        }
    }

    @Override
    public void getPartnerReferralSuccess(PartnerReferralBean partnerReferral) {
        if(ObjectUtil.nonNull(partnerReferral)) {
            setParterMyQrCode(partnerReferral.getReferralCode());
            if (StringUtil.isNotBlank(partnerReferral.getReferralQRCode())) {
                // Width and height are both half the screen width.
                Bitmap bitmap = ScanUtils.createQRcodeImage(partnerReferral.getReferralQRCode(), ScreenUtil.getScreenWidth() / 2, ScreenUtil.getScreenWidth() / 2);
                if (ObjectUtil.nonNull(bitmap)) {
                    mIvPromotionQrcode.setImageBitmap(bitmap);
                } else {
                    // If no bitmap comes back, a placeholder drawable is shown instead.
                    mIvPromotionQrcode.setBackgroundResource(R.drawable.layer_drawable_preview);
                }

                // share info only exists when the partner doc was loaded
                if (ObjectUtil.nonNull(mShareInfo)) {
                    mShareInfo.setLinkUrl(partnerReferral.getReferralQRCode());
                    ShareView.updateShareInfo(mShareInfo);
                }
            }
        }
    }

    /**
     * Failure is ignored: the page keeps whatever initView set.
     */
    @Override
    public void getPartnerReferralFail(RxException exception) {

    }
}
