/*
 * Retrofit call that changes the password under security settings. It posts form fields and
 * returns a Feed with an Object payload.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScyPwdResetService {

    @FormUrlEncoded
    @POST("sso/securitySet/modify/pwd.rpc")
    Single<Feed<Object>> resetPwd(@FieldMap Map<String, String> pMap);
}
