/*
 * Holds the long id returned when an order is created; it reads 0 if absent.
 */
package com.qx.wz.qxwz.bean;

/**
 * 创建扩容订单结果
 */
public class CreatCapacityOrderBean {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
