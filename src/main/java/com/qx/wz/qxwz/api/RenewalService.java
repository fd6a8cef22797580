/*
 * Declares Retrofit calls that load batch-renew product info and rate a renewal. Both post the
 * caller's map as form fields under goods/v1 and emit one Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.RenewalProductBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RenewalService {
    @FormUrlEncoded
    @POST("goods/v1/batchRenew.rpc")
    Single<Feed<RenewalProductBean>> getRenewalProductInfo(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("goods/v1/rating/renew.rpc")
    Single<Feed<NeedPay>> rating(@FieldMap Map<String, String> pMap);
}
