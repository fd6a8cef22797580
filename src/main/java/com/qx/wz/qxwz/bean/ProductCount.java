/*
 * Wraps one Integer count, which stays null rather than 0 until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 商品数量
 */
public class ProductCount {
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
