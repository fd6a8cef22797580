/*
 * One form-encoded POST to the pending-order group path, returning PayInterceptBean inside a Feed.
 * Each subscription sends a new request.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.PayInterceptBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayInterceptCheckService {

    /**
     * 支付状态
     */
    @FormUrlEncoded
    @POST("sso/pendingOrder/v1/group.rpc")
    Single<Feed<PayInterceptBean>> payInterceptCheck(@FieldMap Map<String, String> map);
}
