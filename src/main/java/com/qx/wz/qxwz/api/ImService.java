/*
 * Retrofit interface for the online customer-service user config. It makes a form-encoded POST
 * whose Feed wraps an ImUserInfo, delivered through an RxJava Single.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ImUserInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ImService {

    /**
     * 在线客服的用户配置
     * @param map 参数, with an optional configKey
     */
    @FormUrlEncoded
    @POST("sso/im/v1/config.rpc")
    Single<Feed<ImUserInfo>> getImConfigInfo(@FieldMap Map<String, String> map);
}
