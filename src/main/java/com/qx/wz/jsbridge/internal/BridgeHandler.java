package com.qx.wz.jsbridge.internal;

/**
 * 默认的处理类
 */
public interface BridgeHandler {

    /**
     * 具体方法的处理，有的通过data返回js结果
     * @param data
     * @param function
     */
    void handler(String data, CallBackFunction function);
}
