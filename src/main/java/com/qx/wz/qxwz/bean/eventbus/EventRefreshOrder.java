/*
 * Empty event type whose class alone tells receivers what happened.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventRefreshOrder implements EventClass {
    //eventbus: 通知订单的fragment,需要刷新数据
}
