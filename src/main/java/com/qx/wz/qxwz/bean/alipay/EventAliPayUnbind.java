/*
 * Carries a message and an unbind success flag as an EventClass object; both are stored exactly as
 * passed and can be replaced later.
 */
package com.qx.wz.qxwz.bean.alipay;

import com.qx.wz.base.EventClass;

public class EventAliPayUnbind implements EventClass {
    private String msg;
    private boolean isUnBindedSuccess;

    public EventAliPayUnbind(String msg, boolean isUnBindedSuccess) {
        this.msg = msg;
        this.isUnBindedSuccess = isUnBindedSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isUnBindedSuccess() {
        return isUnBindedSuccess;
    }

    /**
     * The setter drops the is prefix so that it pairs with isUnBindedSuccess() as one bean-style
     * boolean property.
     */
    public void setUnBindedSuccess(boolean unBindedSuccess) {
        isUnBindedSuccess = unBindedSuccess;
    }
}
