/*
 * Retrofit interface with one form-encoded POST that fetches the carousel advertisements as an
 * AdvertiseRpc inside a Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AdvertiseRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvertiseService {

    /**
     * 获取广告轮播图
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("activity/v1/advertise.rpc")
    Single<Feed<AdvertiseRpc>> getAdvertise(@FieldMap Map<String, String> map);
}
