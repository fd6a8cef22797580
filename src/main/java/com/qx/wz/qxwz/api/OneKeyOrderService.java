/*
 * Posts one-key orders. oneKeyOrderCreate creates the order and settlementOneKey fetches its
 * settlement, and both send the map as form fields. They reuse the result types of newPurchase and
 * settlement in OrderInfoService, but post to oneKey paths.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OneKeyOrderService {

    /**
     * 一键下单
     */
    @FormUrlEncoded
    @POST("sso/orderCreate/v3/oneKey.rpc")
    Single<Feed<NewPurchaseRpc>> oneKeyOrderCreate(@FieldMap Map<String, String> map);

    /**
     * 一键下单详情
     */
    @FormUrlEncoded
    @POST("sso/settlement/v3/oneKey.rpc")
    Single<Feed<SettlementRpc>> settlementOneKey(@FieldMap Map<String, String> map);
}
