package com.qx.wz.qxwz.bean;

/**
 * 申请充值的结果；调用方只关心请求是否成功，不读取字段
 */
public class ApplayToRechargeBean {
}
