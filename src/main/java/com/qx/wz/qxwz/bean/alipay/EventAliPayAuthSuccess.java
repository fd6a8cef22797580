/*
 * Event object implementing EventClass that carries one user id string, set in the constructor and
 * replaceable through its setter.
 */
package com.qx.wz.qxwz.bean.alipay;

import com.qx.wz.base.EventClass;

/**
 * 支付宝授权并绑定成功，userId 为支付宝用户 ID
 */
public class EventAliPayAuthSuccess implements EventClass {
    private String userId;

    public EventAliPayAuthSuccess(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
