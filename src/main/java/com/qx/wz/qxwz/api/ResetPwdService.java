/*
 * Retrofit call that resets a password by posting form fields. Its Feed payload is typed only as
 * Object.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetPwdService {
    @FormUrlEncoded
    @POST("pwd/reset.rpc")
    Single<Feed<Object>> resetPwd(@FieldMap Map<String, String> pMap);
}
