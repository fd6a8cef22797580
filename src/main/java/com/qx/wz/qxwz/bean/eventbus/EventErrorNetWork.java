/*
 * Holder implementing EventClass that carries one message, given at construction and replaceable
 * through setMsg; any string, including null, is stored as given.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 请求因网络错误失败，msg 为错误说明
 */
public class EventErrorNetWork implements EventClass {
    private String msg;

    public EventErrorNetWork(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
