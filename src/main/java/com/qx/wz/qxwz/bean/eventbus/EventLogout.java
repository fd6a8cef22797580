/*
 * Carries no data; receivers recognise it by its type alone.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventLogout implements EventClass {
    // 退出登录发送的事件
    public EventLogout() {
    }
}
