/*
 * Empty event type; the class alone identifies it to receivers.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventTokenExpire implements EventClass {

    /**
     * token被拒绝
     */
}
