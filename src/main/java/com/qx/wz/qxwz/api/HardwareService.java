/*
 * Declares the hardware product list and its filter metadata as form POSTs returning Singles of
 * the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.HardwareFilterRpc;
import com.qx.wz.qxwz.bean.HardwareRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HardwareService {
    /**
     * Map values are Object, so Retrofit's string converter turns each one into text, by default
     * through toString; for example, Integer 2 is sent as 2.
     */
    @FormUrlEncoded
    @POST("v4/products/list.rpc")
    Single<Feed<HardwareRpc>> hardwareList(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("v1/products/metas.rpc")
    Single<Feed<HardwareFilterRpc>> filter(@FieldMap Map<String, String> requestMap);
}
