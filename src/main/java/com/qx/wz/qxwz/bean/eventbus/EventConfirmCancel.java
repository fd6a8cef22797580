/*
 * Has no fields, so its type alone carries the whole signal.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventConfirmCancel implements EventClass {
    //确认是否存储数据的时候点击了取消
}
