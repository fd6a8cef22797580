/*
 * Declares Retrofit calls that update and list console services. Both match methods of
 * ServiceConfigService in path, verb and types, and send the map as query parameters.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface ServiceListService {


    @PUT("appconsoleapi/v1/si/update")
    Single<Feed<String>> updateService(@QueryMap Map<String, String> pMap);

    @GET("appconsoleapi/v1/si")
    Single<Feed<ServiceListRpc>> getServiceList(@QueryMap Map<String, String> pMap);
}
