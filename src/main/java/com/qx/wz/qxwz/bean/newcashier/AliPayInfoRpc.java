/*
 * Holds one string, body, stored and returned as given with no validation.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 支付宝支付参数，body 为交给 SDK 的订单串
 */
public class AliPayInfoRpc {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
