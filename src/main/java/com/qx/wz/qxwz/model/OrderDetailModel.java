/*
 * Reads order detail and sends orderCancel and confirmGoods requests through OrderDetailService.
 * Each method returns a Single with the RxJavaUtil transformer composed.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OrderDetailService;
import com.qx.wz.qxwz.bean.AliRpc;

import io.reactivex.Single;

import java.util.Map;

public class OrderDetailModel {
    public Single<Feed<AliRpc>> detail(Map<String, String> params){
        return HttpRequest.create(OrderDetailService.class).detail(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * Has the same name and Feed<String> result as OrderQueryModel.orderCancel, but this one calls
     * OrderDetailService rather than OrderQueryService.
     */
    public Single<Feed<String>> orderCancel(Map<String, String> params) {
        return HttpRequest.create(OrderDetailService.class).orderCancel(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<String>> confirmGoods(Map<String, String> params) {
        return HttpRequest.create(OrderDetailService.class).confirmGoods(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
