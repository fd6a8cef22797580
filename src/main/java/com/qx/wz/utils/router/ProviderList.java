/*
 * Path constants for providers, both under the /provider prefix.
 */
package com.qx.wz.utils.router;

public class ProviderList {

    /**
     * 实验室
     */
    public static final String PROVIDER_LAB = "/provider/lab";

    /**
     * 实验室模块，特殊处理
     * 这个功能模块耦合在原生上
     */
    public static final String PROVIDER_LAB_RN = "/provider/lab-rn";
}
