/*
 * An empty EventClass type: it carries no data, so only its class identifies the event.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventDistributorsOpen implements EventClass {
}
