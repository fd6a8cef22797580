/*
 * Gathers in one place the string keys for session entries; the class declares only constants, and
 * each key's text equals its constant name except SOURCE, which is the lowercase "source".
 */
package com.qx.wz.qxwz.util;

/**
 * 存放Session的Key
 */

public final class SessionKey {
    /**
     * 当前使用的坐标
     */
    public static final String POSITION1 = "POSITION1";
    public static final String POSITION2 = "POSITION2";
    public static final String DEVICE_POSITION1 = "DEVICE_POSITION1";
    public static final String DEVICE_POSITION2 = "DEVICE_POSITION2";
    /**
     * 首页背景地图是否显示右上角设备按钮
     */
    public static final String NEED_HIDE_TITLE_BAR_RIGHT_ICON = "NEED_HIDE_TITLE_BAR_RIGHT_ICON";
    /**
     * 埋点存放用户来源
     */
    public static final String SOURCE = "source";
    /**
     * 获取某设备所拥有的VRS服务的个数
     */
    public static final String NEED_ACQUIRE_PRODUCT_COUNT = "NEED_ACQUIRE_PRODUCT_COUNT";
    /**
     * 年卡生成订单当月时间
     */
    public static final String MONTH_NUM = "MONTH_NUM";
    /**
     * 年卡生成订单当天时间
     */
    public static final String DAY_NUM = "DAY_NUM";
}
