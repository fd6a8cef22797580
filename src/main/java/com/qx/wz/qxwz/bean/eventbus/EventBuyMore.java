package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * Buy More
 */

public class EventBuyMore implements EventClass {

}
