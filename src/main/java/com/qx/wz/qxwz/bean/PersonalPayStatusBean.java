package com.qx.wz.qxwz.bean;

/**
 * 个人支付状态；调用方不读取其字段
 */
public class PersonalPayStatusBean {
}
