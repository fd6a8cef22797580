/*
 * Callback contract through which network failures arrive as an RxException.
 */
package com.qx.wz.net.internal;

import com.qx.wz.net.RxException;

/**
 * 处理异常
 */

public interface BaseObserver {

    void onError(RxException e);
}
