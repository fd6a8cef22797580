/*
 * Declares the password-recovery verification calls: requesting a code by SMS or email, then
 * checking it. Both are form POSTs.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindPasswordVerifyService {

    @FormUrlEncoded
    @POST("pwd/captcha/smsOrEmail.rpc")
    Single<Feed<Object>> getVerifyCode(@FieldMap Map<String, String> requestMap);

    /**
     * The data is typed as Object, so only the Feed status tells whether the code was accepted.
     */
    @FormUrlEncoded
    @POST("pwd/captcha/verify.rpc")
    Single<Feed<Object>> VerifyCode(@FieldMap Map<String, String> requestMap);
}
