/*
 * Carries one failure message as an EventClass object; the text is stored unchecked and the setter
 * can replace it.
 */
package com.qx.wz.qxwz.bean.auth;

import com.qx.wz.base.EventClass;

public class EventFtAuthFailure implements EventClass {
    private String failureMsg;

    public EventFtAuthFailure(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}
