package com.qx.wz.qxwz.bean;

/**
 * 服务列表；调用方不读取其字段
 */
public class ServiceBeanRpcV2 {
}
