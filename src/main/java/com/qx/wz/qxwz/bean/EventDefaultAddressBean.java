/*
 * Carries one address id string as an EventClass; the value is whatever the constructor or setter
 * last stored, null included.
 */
package com.qx.wz.qxwz.bean;

import com.qx.wz.base.EventClass;

public class EventDefaultAddressBean implements EventClass {

    private String mAddressId;

    public EventDefaultAddressBean(String mAddressId) {
        this.mAddressId = mAddressId;
    }

    public String getmAddressId() {
        return mAddressId;
    }

    public void setmAddressId(String mAddressId) {
        this.mAddressId = mAddressId;
    }
}
