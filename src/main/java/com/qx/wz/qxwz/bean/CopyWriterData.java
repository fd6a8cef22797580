package com.qx.wz.qxwz.bean;

/**
 * 文案配置；调用方不读取其字段
 */
public class CopyWriterData {
}
