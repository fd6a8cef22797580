/*
 * Same single-string shape as the Alipay holder: one body field, stored and returned as given.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 花呗分期预下单，body 为交给 SDK 的订单串
 */
public class HuaBeiPrepayRpc {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
