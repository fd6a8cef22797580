/*
 * Lists the payment methods, each with a numeric id, a string code equal to the constant's name,
 * and a display label. The ids are not contiguous: they run 1, 2, 6, 8 to 12, and 16.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 支付方式
 */

public enum PayCode {
    //支付宝收款
    ALIPAY_PAY(1, "ALIPAY_PAY", "支付宝收款"),
    //银行转账
    BANK_PAY(2, "BANK_PAY", "银行转账"),
    //微信支付
    WEIXIN_PAY(6, "WEIXIN_PAY", "微信支付"),
    //银行卡个人支付
    QUICK_PAY_PERSONAL(8, "QUICK_PAY_PERSONAL", "银行卡个人支付"),
    //企业网银支付
    QUICK_PAY_ENTERPRISE(9, "QUICK_PAY_ENTERPRISE", "企业网银支付"),
    //支付宝个人网银
    PERSIONAL_EBANK(10, "PERSIONAL_EBANK", "支付宝个人网银"),
    //支付宝企业网银
    ENTERPRISE_EBANK(11, "ENTERPRISE_EBANK", "支付宝企业网银"),
    //余额支付
    BALANCE_PAY(12, "BALANCE_PAY", "余额支付"),
    //花呗分期
    HUABEI_INSTALLMENT(16, "HUABEI_INSTALLMENT", "花呗分期"),

    /**
     * Ends the list of constants; the trailing comma after the last constant is allowed before it.
     */
    ;

    private int payId;
    private String payCode;
    private String payText;

    /**
     * Constructors that take no id leave payId at 0, and this one also leaves payText null.
     */
    PayCode(String mPayCode) {
        this.payCode = mPayCode;
    }

    PayCode(String mPayCode, String payText) {
        this.payCode = mPayCode;
        this.payText = payText;
    }

    PayCode(int mPayId, String mPayCode, String payText) {
        this.payId = mPayId;
        this.payCode = mPayCode;
        this.payText = payText;
    }

    public String getPayCode() {
        return payCode;
    }

    /**
     * Each enum constant is one shared instance, so these setters change the values for every user
     * of that constant.
     */
    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayText() {
        return payText;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }
}
