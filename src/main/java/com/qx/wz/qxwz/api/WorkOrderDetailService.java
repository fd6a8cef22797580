/*
 * Declares Retrofit calls that load one feedback work order's detail and close it. Both post form
 * fields under sso/feedback, and closing returns only a String payload.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.WorkOrderDetail;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WorkOrderDetailService {
    @FormUrlEncoded
    @POST("sso/feedback/detail.rpc")
    Single<Feed<WorkOrderDetail>> detail(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("sso/feedback/close.rpc")
    Single<Feed<String>> colse(@FieldMap Map<String, String> pMap);
}
