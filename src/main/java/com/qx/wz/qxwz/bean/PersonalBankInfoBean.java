/*
 * Holds the amounts and identifiers of one payment as six string fields with getters and setters
 * and no logic.
 */
package com.qx.wz.qxwz.bean;

public class PersonalBankInfoBean {

    /**
     * Money values are strings, not numbers, so they keep their incoming format and need parsing
     * before any sum. Nothing here computes or checks one amount from the others.
     */
    private String favorable; //优惠金额
    private String needPay; //待付款
    private String pay; //应付款
    private String payCode; //订单号
    private String productNames; //商品名
    private String payDesk;

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public String getPayDesk() {
        return payDesk;
    }

    public void setPayDesk(String payDesk) {
        this.payDesk = payDesk;
    }
}
