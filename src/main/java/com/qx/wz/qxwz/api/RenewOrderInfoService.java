/*
 * Declares Retrofit calls that create a batch-renew order and run its settlement, both posting the
 * map as form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.OrderCreateRpc;
import com.qx.wz.qxwz.bean.RenewRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RenewOrderInfoService {

    /**
     * Takes Object values, and Retrofit turns each one into a form field through its string
     * conversion.
     */
    @FormUrlEncoded
    @POST("sso/orderCreate/v1/batchRenew.rpc")
    Single<Feed<OrderCreateRpc>> newPurchase(@FieldMap Map<String, Object> pMap);

    @FormUrlEncoded
    @POST("sso/settlement/v1/batchRenew.rpc ")
    Single<Feed<RenewRpc>> settlement(@FieldMap Map<String, String> pMap);
}
