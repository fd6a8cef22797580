/*
 * Has no fields, so a receiver matches on the type alone.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventRefreshRecharge implements EventClass {
    //eventbus: 通知充值记录页面的fragment,需要刷新数据
}
