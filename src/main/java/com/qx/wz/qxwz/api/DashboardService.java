/*
 * Declares the Retrofit form POSTs for the home dashboard: the v2 dashboard data, the
 * advertisement list and the unread message count. Each sends the map as url-encoded fields and
 * returns a Single of the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.DashAdsRpc;
import com.qx.wz.qxwz.bean.DashBoardRpc;
import com.qx.wz.qxwz.bean.UnreadMsgCount;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DashboardService {

    @FormUrlEncoded
    @POST("dashboard/v2/dashboard.rpc")
    Single<Feed<DashBoardRpc>> getDashBoard(@FieldMap Map<String, String> requestMap);

    /**
     * Same advertise path and DashAdsRpc payload as DashboardServiceV2.getAdvertise.
     */
    @FormUrlEncoded
    @POST("dashboard/v1/advertise.rpc")
    Single<Feed<DashAdsRpc>> getAdvertise(@FieldMap Map<String, String> requestMap);

    /**
     * 未读消息数量
     */
    @FormUrlEncoded
    @POST("sso/message/v1/unreadCount.rpc")
    Single<Feed<UnreadMsgCount>> getUnreadMsgCount(@FieldMap Map<String, String> requestMap);
}
