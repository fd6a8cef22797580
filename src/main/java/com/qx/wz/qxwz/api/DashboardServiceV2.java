/*
 * Declares the dashboard endpoints that use the v3 dashboard path, decoded into DashBoardRpcV2,
 * plus the same advertise call as DashboardService; both return Singles of the Feed that run only
 * when subscribed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.DashAdsRpc;
import com.qx.wz.qxwz.bean.DashBoardRpcV2;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DashboardServiceV2 {

    @FormUrlEncoded
    @POST("dashboard/v3/dashboard.rpc")
    Single<Feed<DashBoardRpcV2>> getDashBoard(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("dashboard/v1/advertise.rpc")
    Single<Feed<DashAdsRpc>> getAdvertise(@FieldMap Map<String, String> requestMap);
}
