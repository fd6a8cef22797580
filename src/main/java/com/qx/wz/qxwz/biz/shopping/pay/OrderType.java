package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 收银台业务类型（buType）
 */
public enum OrderType {
    //订单
    ORDER("ORDER"),
    //账户充值
    PREPAY("PREPAY"),
    //团购
    GROUPBY("GROUPBY");

    /**
     * The buType string the server sends and expects; PayManager sends ORDER lowercased to the
     * valid request.
     */
    private final String orderType;

    OrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
}
