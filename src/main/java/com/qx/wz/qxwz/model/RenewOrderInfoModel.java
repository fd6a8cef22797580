package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RenewOrderInfoService;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.RenewRpc;

import io.reactivex.Single;

import java.util.Map;

/**
 * Requests renewal settlement and new purchase through RenewOrderInfoService, created via
 * HttpRequest.create, and passes each Single through RxJavaUtil.getSingleMainThread(), with
 * results wrapped in Feed.
 */
public class RenewOrderInfoModel {
    public Single<Feed<RenewRpc>> settlement(Map<String,String> params){
        return HttpRequest.create(RenewOrderInfoService.class)
                .settlement(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * This is the only method here that takes a Map of String to Object, so callers can pass
     * non-string values that the service method then receives as is.
     */
    public Single<Feed<NewPurchaseRpc>> newPurchase(Map<String,Object> params){
        return HttpRequest.create(RenewOrderInfoService.class)
                .newPurchase(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
