/*
 * Alipay payment details. payData is the order string, while the amounts pay, needPay and
 * favorable are kept as text rather than numbers. payCode is the only numeric field and reads 0
 * when unset.
 */
package com.qx.wz.qxwz.bean;

/**
 * 支付宝支付信息，payData 是交给支付宝 SDK 的订单串
 */
public class AliRpc {
    /**
     * A single string, not a list of names.
     */
    private String productNames;
    private String pay;
    private String needPay;
    private String favorable;
    private String payData;
    private int payCode;

    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }
}
