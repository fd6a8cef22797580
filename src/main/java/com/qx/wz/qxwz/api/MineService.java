/*
 * Declares the personal center calls, loading the member's center data and logging out, both as
 * form POSTs returning Singles of the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.MineData;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {

    @FormUrlEncoded
    @POST("sso/member/v4/center.rpc")
    Single<Feed<MineData>> getMineData(@FieldMap Map<String, String> requestMap);

    /**
     * Only sends the logout request; any local session state is left to the caller.
     */
    @FormUrlEncoded
    @POST("logout.rpc")
    Single<Feed<String>> loginOut(@FieldMap Map<String, String> requestMap);
}
