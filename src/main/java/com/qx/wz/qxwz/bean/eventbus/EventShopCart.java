/*
 * Holder implementing EventClass carrying one int count from the constructor; it is stored as
 * given, with no clamping of zero or negatives.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 购物车商品数变化
 */
public class EventShopCart implements EventClass {
    private int count;

    public EventShopCart(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
