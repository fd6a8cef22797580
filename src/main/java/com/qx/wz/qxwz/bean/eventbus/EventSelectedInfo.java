/*
 * Carries one string as an EventClass object; the constructor's serviceType argument becomes
 * selectedInfo, which can be read and replaced through the accessors.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventSelectedInfo implements EventClass {
    public EventSelectedInfo(String serviceType) {
        this.selectedInfo = serviceType;
    }

    public String getSelectedInfo() {
        return selectedInfo;
    }

    public void setSelectedInfo(String selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

    private String selectedInfo;


}
