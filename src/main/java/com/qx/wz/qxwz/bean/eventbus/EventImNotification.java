/*
 * Holder implementing EventClass with a single action string set at construction; any value,
 * including null, is stored as given and returned unchanged by getAction.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 在线客服通知，action 为通知的动作
 */
public class EventImNotification implements EventClass {
    private String action;

    public EventImNotification(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
