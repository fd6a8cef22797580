/*
 * Holds a referral code and the content for its QR code as two independent strings, each null
 * until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 推广码与推广二维码内容
 */
public class PartnerReferralBean {
    private String referralCode;
    /**
     * Kept as text; no image is built here.
     */
    private String referralQRCode;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferralQRCode() {
        return referralQRCode;
    }

    public void setReferralQRCode(String referralQRCode) {
        this.referralQRCode = referralQRCode;
    }
}
