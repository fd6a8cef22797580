/*
 * Same shape as the network-error holder: an EventClass carrying one message string, set in the
 * constructor and changeable later through setMsg.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 请求因系统错误失败，msg 为错误说明
 */
public class EventErrorSystem implements EventClass {
    private String msg;

    public EventErrorSystem(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
