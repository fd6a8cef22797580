/*
 * Offers three calls on ShopListService, count, list and delete, which share one pattern: create
 * the service through HttpRequest, pass params straight through and compose
 * RxJavaUtil.getSingleMainThread. No state is kept between calls.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ShopListService;
import com.qx.wz.qxwz.bean.CountRpc;
import com.qx.wz.qxwz.bean.ListRpc;

import io.reactivex.Single;

import java.util.Map;

public class ShopListModel {

    public Single<Feed<CountRpc>> count(Map<String, String> params) {
        return HttpRequest.create(ShopListService.class)
                .count(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ListRpc>> list(Map<String, String> params) {
        return HttpRequest.create(ShopListService.class)
                .list(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Delete returns a Feed with a String payload rather than a typed bean.
     */
    public Single<Feed<String>> delete(Map<String, String> params) {
        return HttpRequest.create(ShopListService.class)
                .delete(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
