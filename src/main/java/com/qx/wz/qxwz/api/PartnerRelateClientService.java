/*
 * A GET call whose path segment is filled from the type argument, with the map added as query
 * parameters. Retrofit URL-encodes the type value and throws if it is null.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.RelateClientRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PartnerRelateClientService {

    /**
     * 合作伙伴绑定账号列表
     */
    @GET("rest4app/sso/v1/amb/{type}/relateclient.rpc")
    Single<Feed<RelateClientRpc>> getPartnerRelateClient(@Path("type") String type, @QueryMap Map<String, String> map);
}
