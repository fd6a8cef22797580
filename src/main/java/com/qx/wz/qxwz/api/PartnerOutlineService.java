/*
 * One GET call to the amb outline path that sends the map as query parameters and emits a single
 * PartnerOutlineRpc Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PartnerOutlineService {

    /**
     * 获取帐单，首页用
     */
    @GET("rest4app/sso/v1/amb/outline.rpc")
    Single<Feed<PartnerOutlineRpc>> getPartnerOutline(@QueryMap Map<String, String> map);
}
