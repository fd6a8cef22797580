/*
 * Holder implementing EventClass with one int count set in the constructor; nothing bounds it, so
 * zero or negative values pass through unchanged.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 在线客服未读消息数
 */
public class EventImMsg implements EventClass {
    private int count;

    public EventImMsg(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
