package com.qx.wz.qxwz.bean;

/**
 * 硬件商品列表；调用方不读取其字段
 */
public class HardwareRpc {
}
