/*
 * Carries one optional string reply back to whichever side made the request.
 */
package com.qx.wz.jsbridge.internal;

/**
 * 供Java或者JS端向对方进行回调结果的接口，如果有数据可以通过data返回给对方
 */

public interface CallBackFunction {

    void onCallBack(String data);
}
