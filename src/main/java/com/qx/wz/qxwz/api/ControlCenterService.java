/*
 * Declares two Retrofit GET endpoints for the console, one for access-mode data and one for
 * product counts; each puts the caller's map into the query string and returns a Single of the
 * server Feed that runs only when subscribed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ProductRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ControlCenterService
{
    @GET("appconsoleapi/v1/static")
    Single<Feed<AccessModeRpc>> getAccessMode(@QueryMap Map<String, String> requestMap);
    @GET("appconsoleapi/v1/product-si-count")
    Single<Feed<ProductRpc>> getProductList(@QueryMap Map<String, String> requestMap);
}
