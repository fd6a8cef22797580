/*
 * Lists orders and cancels them through OrderQueryService, forwarding the params map and composing
 * the RxJavaUtil transformer onto each Single.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OrderQueryService;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

import io.reactivex.Single;

import java.util.Map;

public class OrderQueryModel {

    /**
     * The public name orderQueryList maps to the service's orderQuery endpoint.
     */
    public Single<Feed<OrderQueryListRpc>> orderQueryList(Map<String, String> params){
        return HttpRequest.create(OrderQueryService.class).orderQuery(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> orderCancel(Map<String, String> params) {
        return HttpRequest.create(OrderQueryService.class).orderCancel(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
