/*
 * Has no fields; the constructor does nothing, so the type is the signal.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventLogin implements EventClass {
    // 登录成功发送的事件
    public EventLogin() {
    }
}
