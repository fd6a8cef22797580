/*
 * Event object implementing EventClass that carries one message string, given to the constructor
 * and changeable through its setter.
 */
package com.qx.wz.qxwz.bean.auth;

import com.qx.wz.base.EventClass;

/**
 * 免费试用的认证（支付宝授权）成功，msg 为服务端返回内容
 */
public class EventFtAuthSuccess implements EventClass {
    private String msg;

    public EventFtAuthSuccess(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
