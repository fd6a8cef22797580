/*
 * Maps each recharge-record state to the string sent as the list's status parameter; each value
 * equals its constant's name.
 */
package com.qx.wz.qxwz.biz.recharge.record;

/**
 * 充值记录的状态（列表请求的 status 参数，每个状态一个 tab）
 */
public enum RechargeRecordType {
    //待充值
    NOT_RECHARGE("NOT_RECHARGE"),
    //已充值
    RECHARGED("RECHARGED"),
    //超时取消
    TIMEOUT_CANCEL_RECHARGE("TIMEOUT_CANCEL_RECHARGE");

    private final String value;

    RechargeRecordType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
