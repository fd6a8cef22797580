/*
 * Carries a status code and a message in public mutable fields; nothing ties status to the three
 * constants declared below, so any int is accepted.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventPersonalBankResult implements EventClass{

    public EventPersonalBankResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /** 个人网银支付中 */
    public static final int PERSINAL_BANK_IN_PAYING=0X002;

    /** 个人网银支付失败 */
    public static final int PERSINAL_BANK_PAY_FAIL=0X003;

    /** 个人网银支付成功 */
    public static final int PERSINAL_BANK_PAY_SUCCESS=0X001;

    public int status;
    public String message;

}
