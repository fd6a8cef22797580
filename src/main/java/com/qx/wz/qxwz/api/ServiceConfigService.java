/*
 * Declares the app-console Retrofit calls: resetting a secret, updating a service and listing
 * services. Every method passes its map as URL query parameters, including the two PUTs.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AppSecretBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface ServiceConfigService {
    /**
     * No body is declared, so the reset parameters travel only in the query string.
     */
    @PUT("appconsoleapi/v1/si/as/reset")
    Single<Feed<AppSecretBean>> resetAs(@QueryMap Map<String, String> pMap);


    @PUT("appconsoleapi/v1/si/update")
    Single<Feed<String>> updateService(@QueryMap Map<String, String> pMap);

    @GET("appconsoleapi/v1/si")
    Single<Feed<ServiceListRpc>> getServiceList(@QueryMap Map<String, String> pMap);
}
