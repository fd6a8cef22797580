/*
 * Carries one failure message as an EventClass object; the constructor stores it as given, null
 * included, and the setter can replace it.
 */
package com.qx.wz.qxwz.bean.alipay;

import com.qx.wz.base.EventClass;

public class EventAliPayAuthFailure implements EventClass {
    private String failureMsg;

    public EventAliPayAuthFailure(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}
