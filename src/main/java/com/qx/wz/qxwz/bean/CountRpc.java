/*
 * Holds one int count, which reads 0 when the field is absent.
 */
package com.qx.wz.qxwz.bean;

/**
 * 购物车商品数
 */
public class CountRpc {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
