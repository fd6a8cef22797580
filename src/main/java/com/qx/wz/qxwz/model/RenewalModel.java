package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RenewalService;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;

import io.reactivex.Single;

import java.util.Map;

/**
 * Requests renewal product info and the rating from RenewalService, each created through
 * HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with results wrapped in
 * Feed.
 */
public class RenewalModel {
    public Single<Feed<CapacityProductBean>> getRenewalProductInfo(Map<String,String> params){
        return HttpRequest.create(RenewalService.class)
                .getRenewalProductInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * Calls the service method named rating, not getRating, and yields a NeedPay bean.
     */
    public Single<Feed<NeedPay>> getRating(Map<String,String> params) {
        return HttpRequest.create(RenewalService.class)
                .rating(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
