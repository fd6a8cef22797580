/*
 * Carries no data; receivers can tell it apart only by its class.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class KeyboardCloseEvent implements EventClass{
    /**
     * 键盘关闭事件
     */
}
