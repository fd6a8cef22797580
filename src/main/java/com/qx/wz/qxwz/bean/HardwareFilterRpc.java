package com.qx.wz.qxwz.bean;

/**
 * 硬件列表的筛选项；调用方不读取其字段
 */
public class HardwareFilterRpc {
}
