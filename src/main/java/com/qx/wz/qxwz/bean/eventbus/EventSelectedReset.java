/*
 * Carries no data; its type alone is the whole signal.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventSelectedReset implements EventClass {
    //重置购买页的数据
}
