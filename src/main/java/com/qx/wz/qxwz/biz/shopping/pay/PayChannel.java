/*
 * Lists the client channels a payment can come from, each with a numeric code and a string name;
 * ChoosePaymentDialogFragment sends ANDROID's name as the payChannel request value.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 支付渠道
 */

public enum PayChannel {
    //pc
    PC(1, "PC"),
    //wap
    WAP(2, "WAP"),
    //ios
    IOS(3, "iOS"),
    //oa
    OA(4, "oa"),
    //android
    ANDROID(5, "Android"),
    //微信公众号
    WX_MP(6, "WX_MP"),
    DR(7, "DR"),

    //未知
    UNKNOWN(99, "未知");

    private int payCode;
    private String payChannel;

    PayChannel(int payCode, String payChannel) {
        this.payCode = payCode;
        this.payChannel = payChannel;
    }

    public int getPayCode() {
        return payCode;
    }

    /**
     * Each enum constant is one shared instance, so this setter changes the code for every user of
     * that constant.
     */
    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
