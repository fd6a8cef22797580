/*
 * Holder implementing EventClass with one boolean flag, fixed at construction and changeable
 * through setShow; isShow returns whatever was last stored.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * “我的”页红点是否显示
 */
public class EventMineRedDot implements EventClass {
    private boolean show;

    public EventMineRedDot(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
