/*
 * Retrofit interface for confirming a capacity order: reading display text, computing the
 * settlement price and discounts, and creating the order.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.CreatCapacityOrderBean;
import com.qx.wz.qxwz.bean.InfoRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All three are form-encoded POSTs whose FieldMap entries become the body fields; each Single
 * emits one Feed or an error.
 */
public interface CapacityConfirmOrderService {
    // 查询文案信息
    @FormUrlEncoded
    @POST("words/info.rpc")
    Single<Feed<InfoRpc>> info(@FieldMap Map<String, String> map);

    // 查询结算（计算价格&查询优惠）
    @FormUrlEncoded
    @POST("sso/settlement/v1/expand.rpc")
    Single<Feed<CapacitySettlementBean>> settlement(@FieldMap Map<String, String> map);

    // 创建订单
    @FormUrlEncoded
    @POST("sso/orderCreate/v1/expand.rpc")
    Single<Feed<CreatCapacityOrderBean>> newPurchase(@FieldMap Map<String, String> map);
}
