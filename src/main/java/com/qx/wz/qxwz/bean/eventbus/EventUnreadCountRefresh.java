/*
 * Has no fields; only its type tells receivers what it means.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventUnreadCountRefresh implements EventClass{

    /**
     * 更新消息未读数
     */
    public EventUnreadCountRefresh() {
    }
}
