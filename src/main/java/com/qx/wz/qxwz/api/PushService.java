/*
 * Declares the push-message Retrofit calls: marking a message read and uploading the device token.
 * Each posts the caller's map as form fields and returns a Single that emits one Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushService {
    /**
     * 消息已读（点通）
     * @return
     */
    @FormUrlEncoded
    @POST("msg/v2/read.rpc")
    Single<Feed<String>> uploadReadStatus(@FieldMap Map<String, String> pMap);

    /**
     * 上传设备token至服务器
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("boot/v2/deviceToken.rpc")
    Single<Feed<String>> uploadDeviceToken(@FieldMap Map<String, String> pMap);
}
