/*
 * Funds-account states, each holding the exact status string the server sends, which getValue
 * returns.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 资金账户状态（AccountBalanceInfoRpc.status）
 */
public enum AccountStatus {
    //正常
    NORMAL("NORMAL"),
    //冻结，不能余额支付
    FROZEN("FROZEN");

    private final String value;

    AccountStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
