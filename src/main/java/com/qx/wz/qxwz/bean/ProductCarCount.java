/*
 * Holds a single count; setCount returns this, so calls can be chained.
 */
package com.qx.wz.qxwz.bean;

/**
 * 商品购物车数量
 */
public class ProductCarCount {


    /**
     * count : 3
     */

    private int count;

    public int getCount() {
        return count;
    }

    public ProductCarCount setCount(int count) {
        this.count = count;
        return this;
    }
}
