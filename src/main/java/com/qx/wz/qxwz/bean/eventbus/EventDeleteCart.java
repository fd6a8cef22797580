/*
 * Holder implementing EventClass for one cart entry id; it is built empty, so cartId stays 0 until
 * setCartId is called.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 删除购物车中的一项
 */
public class EventDeleteCart implements EventClass {
    private int cartId;

    public EventDeleteCart() {
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }
}
