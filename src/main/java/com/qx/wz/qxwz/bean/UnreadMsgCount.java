package com.qx.wz.qxwz.bean;

/**
 * 未读消息数；调用方不读取其字段
 */
public class UnreadMsgCount {
}
