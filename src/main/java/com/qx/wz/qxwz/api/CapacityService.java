/*
 * Retrofit interface that reads region and product data for an order type and asks for a trial
 * price.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both calls are form-encoded POSTs; the rating result arrives as a NeedPay inside a Feed.
 */
public interface CapacityService {
    // 根据订单类型获取区域和产品信息（产品的维度）
    @FormUrlEncoded
    @POST("goods/v2/expand.rpc")
    Single<Feed<CapacityProductBean>> getGoodsExpandInfo(@FieldMap Map<String, String> map);

    // 价格试算
    @FormUrlEncoded
    @POST("goods/v1/rating/expand.rpc")
    Single<Feed<NeedPay>> rating(@FieldMap Map<String, String> map);
}
