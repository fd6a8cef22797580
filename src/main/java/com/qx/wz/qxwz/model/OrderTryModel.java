/*
 * Requests trial information and submits trials through OrderTryService. The v3 and v4 info
 * endpoints share the OrderTry payload type, so a caller's handling stays the same whichever
 * endpoint is used.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OrderTryService;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.qxwz.bean.SubmitRpc;

import io.reactivex.Single;

import java.util.Map;

public class OrderTryModel {
    public Single<Feed<OrderTry>> infoV4(Map<String, String> params){
        return HttpRequest.create(OrderTryService.class).infoV4(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 试用信息：当前版本（v4，含覆盖范围、播发格式/频率等探针新版字段）
     */
    public Single<Feed<OrderTry>> info(Map<String, String> params){
        // Delegates to infoV4, so callers of info get whichever endpoint this line names. Moving
        // them to another endpoint only needs this call changed, and infoV3 stays callable
        // directly.
        return infoV4(params);
    }

    public Single<Feed<OrderTry>> infoV3(Map<String, String> params){
        return HttpRequest.create(OrderTryService.class).infoV3(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<SubmitRpc>> submit(Map<String, String> params){
        return HttpRequest.create(OrderTryService.class).submit(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
