/*
 * Holds six payment-related values, favorable, needPay, pay, payCode, productNames and balance,
 * all as Strings through plain accessors, so any amount must be parsed by the caller and each
 * stays null until set.
 */
package com.qx.wz.qxwz.bean;

public class BalanceInfoBean {

    /**
     * favorable :
     * needPay :
     * pay :
     * payCode :
     * productNames :
     * balance:
     */

    private String favorable;
    private String needPay;
    private String pay;
    private String payCode;
    private String productNames;
    /**
     * balance is a String here, unlike the double balance in AccountBalanceBean, so values from
     * the two beans cannot be compared without conversion.
     */
    private String balance;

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
