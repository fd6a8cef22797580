/*
 * Three states of the pending payment document, each mapped to the uppercase string the server
 * uses and returned by getValue.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 待支付业务单状态（PaymentRpc.status）
 */
public enum OrderStatusType {
    //待支付
    WAIT_PAY("WAIT_PAY"),
    //已支付
    PAID("PAID"),
    //非法（已取消、已关闭等）
    ILLEGAL("ILLEGAL");

    private final String value;

    OrderStatusType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
