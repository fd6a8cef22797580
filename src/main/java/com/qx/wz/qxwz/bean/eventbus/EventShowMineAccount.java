/*
 * Has no fields; the constructor does nothing and the type is the signal.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventShowMineAccount implements EventClass{
    /**
     * 更新我的页面账户信息的标记
     */
    public EventShowMineAccount() {
    }
}
