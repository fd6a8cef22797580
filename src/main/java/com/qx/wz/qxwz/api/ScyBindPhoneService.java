/*
 * Declares the security-settings Retrofit calls: sending a captcha, binding a phone or email and
 * modifying the bound phone. Each posts form fields and returns a Feed with an Object payload.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 安全设置 绑定手机验证API
 * */
public interface ScyBindPhoneService {

    /**
     * 绑定手机号
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("sso/securitySet/bind.rpc")
    Single<Feed<Object>> bindPhoneOrEmail(@FieldMap Map<String, String> pMap);

    /**
     * Uses the same captcha path as ScySmsVerifyService.getSmsVerify, so both interfaces reach one
     * server endpoint.
     */
    @FormUrlEncoded
    @POST("sso/securitySet/captcha.rpc")
    Single<Feed<Object>> getSmsVerify(@FieldMap Map<String, String> pMap);

    /**
     * 修改绑定的手机号
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("sso/securitySet/modify.rpc")
    Single<Feed<Object>> modifyPhone(@FieldMap Map<String, String> pMap);
}
