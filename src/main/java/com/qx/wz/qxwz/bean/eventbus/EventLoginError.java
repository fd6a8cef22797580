package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 登录失效
 */

public class EventLoginError implements EventClass {
}
