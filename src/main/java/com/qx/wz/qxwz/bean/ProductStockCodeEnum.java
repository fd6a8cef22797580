/*
 * Pairs seven numeric result codes with message text. Nothing here looks a constant up by value,
 * so callers compare getValue themselves.
 */
package com.qx.wz.qxwz.bean;

public enum ProductStockCodeEnum {

    //3100001:商品已售罄 3100005:参数错误 3100004:超过最大限制 3100003:库存不足 3100002:商品已下架  300001：未查询到产品信息 300002：未查询到购物车信息
    STOCK_SOLD_OUT(3100001, "商品已售罄"),
    STOCK_UNDER_CARRIAGE(3100002, "商品已下架"),
    STOCK_LESS(3100003, "库存不足"),
    OUT_LIMIT(3100004, "超过最大限制"),
    GOODS_NULL(300001,"未查询到产品信息"),
    CART_NULL(300002,"未查询到购物车信息"),
    PARAM_ERROR(3100005, "参数错误");



    ProductStockCodeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    public int getValue() {
        return value;
    }

    /**
     * These setters change the shared constant for every user of it in the process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
