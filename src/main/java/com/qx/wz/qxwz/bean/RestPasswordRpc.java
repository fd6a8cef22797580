package com.qx.wz.qxwz.bean;

/**
 * 重置 NTRIP 密码的结果；调用方不读取其字段
 */
public class RestPasswordRpc {
}
