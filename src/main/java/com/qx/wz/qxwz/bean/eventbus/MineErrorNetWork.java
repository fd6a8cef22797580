/*
 * Marker implementing EventClass with no fields; only its type carries meaning.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * “我的”页数据因网络错误加载失败
 */
public class MineErrorNetWork implements EventClass {
    public MineErrorNetWork() {
    }
}
