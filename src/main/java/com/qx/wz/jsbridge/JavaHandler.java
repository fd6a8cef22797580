package com.qx.wz.jsbridge;

/**
 * For JS calls where nothing needs to be sent back to JS.
 */
public interface JavaHandler {
    /**
     * 当js调用java交互接口时，会回调到该接口，第一个参数是本地
     * java代码注册的JS调用接口名，第二个参数是js的json参数。
     *
     * @param methodName 注册的java代码JS调用接口名
     * @param params     js的json参数
     */
    void onHandler(String methodName, String params);
}
