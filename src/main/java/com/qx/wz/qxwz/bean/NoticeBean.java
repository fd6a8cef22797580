package com.qx.wz.qxwz.bean;

/**
 * 快速续费页公告；调用方不读取其字段
 */
public class NoticeBean {
}
