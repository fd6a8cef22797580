/*
 * Field-less marker implementing EventClass; receivers tell it apart only by its type.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * “我的”页数据因系统错误加载失败
 */
public class MineErrorSystem implements EventClass {
    public MineErrorSystem() {
    }
}
