/*
 * Empty event type; receivers can only match on the class itself.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventErrorNetIm implements EventClass {
}
