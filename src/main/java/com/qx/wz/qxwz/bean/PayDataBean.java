/*
 * Carries a single string, payData, with a getter and a setter and no other logic.
 */
package com.qx.wz.qxwz.bean;

/**
 * 支付签名
 */
public class PayDataBean {
    private String payData;

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }
}
