/*
 * Declares Retrofit calls that send an SMS captcha and verify the entered code. Both post form
 * fields and return a Feed with an Object payload.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScySmsVerifyService {
    /**
     * Duplicates the captcha endpoint declared in ScyBindPhoneService.
     */
    @FormUrlEncoded
    @POST("sso/securitySet/captcha.rpc")
    Single<Feed<Object>> getSmsVerify(@FieldMap Map<String, String> pMap);

    /**
     * 验证 验证码
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("sso/securitySet/verify.rpc")
    Single<Feed<Object>> VerifyCode(@FieldMap Map<String, String> pMap);
}
