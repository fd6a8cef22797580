/*
 * Has no fields; the constructor does nothing and the type is the signal.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventImMore implements EventClass {

    public EventImMore() {
    }
}
