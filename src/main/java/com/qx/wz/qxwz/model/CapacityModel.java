/*
 * Requests capacity product details and user entitlements through CapacityService, returning
 * Feed-wrapped Singles composed with RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CapacityService;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;

import io.reactivex.Single;

import java.util.Map;

public class CapacityModel {

    /**
     * 获取商品详细信息
     * @param param
     * @return
     */
    public Single<Feed<CapacityProductBean>> getGoodsExpandInfo(Map<String, String> param) {
        return HttpRequest.create(CapacityService.class)
                .getGoodsExpandInfo(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 获取用户权益
     * @param param
     * @return
     */
    public Single<Feed<NeedPay>> getRating(Map<String, String> param) {
        // The service method called is rating, not getRating, and its result type is NeedPay.
        return HttpRequest.create(CapacityService.class)
                .rating(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
