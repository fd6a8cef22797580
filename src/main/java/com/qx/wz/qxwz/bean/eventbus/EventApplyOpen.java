/*
 * Has no fields; only its type distinguishes it, and the constructor does nothing.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventApplyOpen implements EventClass {

    public EventApplyOpen() {
    }
}
