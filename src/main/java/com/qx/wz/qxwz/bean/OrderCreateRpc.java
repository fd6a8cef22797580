/*
 * Returns a renewal order's id and whether payment is still required; they default to 0 and false
 * when never set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 续费下单结果
 */
public class OrderCreateRpc {
    private long orderId;
    private boolean needPay; // 是否还需支付

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean hasNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }
}
