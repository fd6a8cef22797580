/*
 * Declares the single Retrofit form POST that loads the coupon list, sending the map as
 * url-encoded fields and returning a Single that runs only when subscribed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CouponsBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponsService {
    /**
     * 获取优惠券列表
     * @param requestMap 请求参数列表
     * @return feed
     */
    @FormUrlEncoded
    @POST("sso/coupons/list.rpc")
    Single<Feed<CouponsBean>> getCouponsList(@FieldMap Map<String,String> requestMap);
}
