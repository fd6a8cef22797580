/*
 * Calls PayInterceptCheckService.payInterceptCheck with the caller's params map and returns the
 * Feed<PayInterceptBean> Single after composing the RxJavaUtil.getSingleMainThread() transformer.
 * No state is kept between calls.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PayInterceptCheckService;
import com.qx.wz.qxwz.bean.PayInterceptBean;

import io.reactivex.Single;

import java.util.Map;

public class PayInterceptCheckModel {

    public Single<Feed<PayInterceptBean>> payInterceptCheck(Map<String, String> params) {
        return HttpRequest.create(PayInterceptCheckService.class)
                .payInterceptCheck(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
