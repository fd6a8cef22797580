/*
 * Order detail actions over form-encoded POSTs: fetching the detail bean, confirming receipt and
 * cancelling. Confirm and cancel carry only a string payload, and the cancel path is the same one
 * orderCancel in OrderQueryService posts to.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.DetailRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderDetailService {

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("sso/orderQuery/v6/detail.rpc")
    Single<Feed<DetailRpc>> detail(@FieldMap Map<String, String> map);

    /**
     * 订单确认收货
     */
    @FormUrlEncoded
    @POST("sso/orderQuery/confirm-pack")
    Single<Feed<String>> confirmGoods(@FieldMap Map<String, String> map);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v2/cancel.rpc")
    Single<Feed<String>> orderCancel(@FieldMap Map<String, String> map);
}
