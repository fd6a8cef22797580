/*
 * Declares one form POST that loads shipping tracking details as an ExpressRpc inside the Feed,
 * returned as a Single that runs only when subscribed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogisticsDetailService {
    @FormUrlEncoded
    @POST("sso/orderQuery/v2/express.rpc")
    Single<Feed<ExpressRpc>> logisticsDetail(@FieldMap Map<String, String> requestMap);
}
