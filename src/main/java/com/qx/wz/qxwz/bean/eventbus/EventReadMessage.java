/*
 * Has no fields; only its type distinguishes it from other events.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventReadMessage implements EventClass {
    /**
     * 发送已读消息事件
     */
    public EventReadMessage() {
    }
}
