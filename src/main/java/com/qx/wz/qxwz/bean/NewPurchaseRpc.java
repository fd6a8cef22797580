/*
 * Carries the order id returned by a purchase; orderId is 0 until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 下单结果
 */
public class NewPurchaseRpc {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
