/*
 * Wraps one AuthData as an EventClass object; the constructor and setter keep the reference as
 * given, without copying or checks.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.AuthData;

public class EventInAuth implements EventClass {
    private AuthData authData;

    public EventInAuth(AuthData authData) {
        this.authData = authData;
    }

    public AuthData getAuthData() {
        return authData;
    }

    public void setAuthData(AuthData authData) {
        this.authData = authData;
    }
}
