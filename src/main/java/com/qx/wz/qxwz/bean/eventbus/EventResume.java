/*
 * Holder implementing EventClass with one name string; getName returns exactly the value passed to
 * the constructor or last given to setName.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 请求某页面刷新，name 指明页面或动作
 */
public class EventResume implements EventClass {
    private String name;

    public EventResume(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
