/*
 * Wraps one HardwareFilterRpc as an EventClass object; the reference is fixed at construction
 * because there is no setter.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.HardwareFilterRpc;

public class EventFilterInit implements EventClass {

    private HardwareFilterRpc filterRpc;

    public EventFilterInit(HardwareFilterRpc filterRpc) {
        this.filterRpc = filterRpc;
    }

    public HardwareFilterRpc getFilterRpc() {
        return filterRpc;
    }

}
