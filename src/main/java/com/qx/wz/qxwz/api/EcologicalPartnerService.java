/*
 * Declares two GET endpoints that return the same EcologicalAmbBean payload, one on the type path
 * and one on type/image, named for logged-in and not-logged-in use; params go into the query
 * string.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EcologicalPartnerService {
    @GET("member4app/sso/v1/member/amb/type.rpc")
    Single<Feed<EcologicalAmbBean>> getAmbList(@QueryMap Map<String,String> params);

    @GET("member4app/sso/v1/member/amb/type/image.rpc")
    Single<Feed<EcologicalAmbBean>> getAmbListNotLogin(@QueryMap Map<String,String> params);

}
