package com.qx.wz.qxwz.biz.common.net;

import com.qx.wz.net.RxException;

/**
 * 请求结果回调：exactly one of the two is called for a request.
 */
public interface QxObserver<T> {

    void onSucceed(T t);

    void onFailed(RxException e);
}
