package com.qx.wz.jsbridge.internal;

/**
 * Java-to-JS sending contract; the one-argument form sends with no response callback.
 */
public interface WebViewJavascriptBridge {

    /**
     * 传递参数到JS端
     * @param data
     */
    void send(String data);

    /**
     * 传递参数和回调对象到JS端
     * @param data
     * @param responseCallback
     */
    void send(String data, CallBackFunction responseCallback);
}
