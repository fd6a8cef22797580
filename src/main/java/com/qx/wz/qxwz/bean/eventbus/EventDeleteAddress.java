/*
 * Carries one address id string as an EventClass object; the value is stored unchecked, so null or
 * empty ids pass through.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventDeleteAddress implements EventClass {

    public EventDeleteAddress(String addressId) {
        this.mAddressId = addressId;
    }

    public String getmAddressId() {
        return mAddressId;
    }

    public void setmAddressId(String addressId) {
        this.mAddressId = addressId;
    }

    private String mAddressId;


}
