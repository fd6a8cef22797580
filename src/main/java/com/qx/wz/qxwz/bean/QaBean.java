package com.qx.wz.qxwz.bean;

/**
 * 常见问题；调用方不读取其字段
 */
public class QaBean {
}
