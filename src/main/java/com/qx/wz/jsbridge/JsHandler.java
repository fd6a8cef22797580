package com.qx.wz.jsbridge;

import com.qx.wz.jsbridge.internal.CallBackFunction;

/**
 * Like JavaHandler, but it also receives a CallBackFunction for returning a result to JS.
 */
public interface JsHandler {
    /**
     * 当js调用java交互接口时，会回调到该接口，第一个参数是本地
     * java代码注册的JS调用接口名，第二个参数是js的json参数，
     * 第三个参数用于将结果回调返回给js。
     *
     * @param methodName 注册的java代码JS调用接口名
     * @param params     js的json参数
     * @param fun        通过CallBackFunction回调返回给js的数据
     */
    void onHandler(String methodName, String params, CallBackFunction fun);
}
