/*
 * Retrofit call that fetches the v4 product list as ServiceBeanRpcV2, posting the caller's map as
 * form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ServiceBeanRpcV2;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceV2Service {

    @FormUrlEncoded
    @POST("v4/products/list.rpc")
    Single<Feed<ServiceBeanRpcV2>> getServiceList(@FieldMap Map<String, String> pMap);
}
