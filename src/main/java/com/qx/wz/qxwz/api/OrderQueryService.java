/*
 * Lists orders and cancels one, both by posting the caller's map as form fields. The cancel path
 * and its Feed<String> result match orderCancel in OrderDetailService.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderQueryService {

    /**
     * 订单查询
     */
    @FormUrlEncoded
    @POST("sso/orderQuery/v5/list.rpc")
    Single<Feed<OrderQueryListRpc>> orderQuery(@FieldMap Map<String, String> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v2/cancel.rpc")
    Single<Feed<String>> orderCancel(@FieldMap Map<String, String> map);

}
