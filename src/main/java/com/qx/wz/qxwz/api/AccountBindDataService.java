/*
 * Retrofit interface for the account-binding flow: checking a security password, binding and
 * unbinding a third-party sign-in, and checking the binding state.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call is a form-encoded POST whose map entries become body fields, and each Single emits
 * one Feed<String> or an error.
 */
public interface AccountBindDataService {
    //用户安全设置密码验证
    @FormUrlEncoded
    @POST("sso/securitySet/verify/pwd.rpc")
    Single<Feed<String>> securitySetverifyPwd(@FieldMap Map<String,String>map);

    //帐号绑定
    @FormUrlEncoded
    @POST("member4app/v1/member/thirdparty/sso/bind")
    Single<Feed<String>> bindAccount(@FieldMap Map<String,String>map);

    //帐号解绑
    @FormUrlEncoded
    @POST("member4app/v1/member/thirdparty/sso/unbind")
    Single<Feed<String>> unbindAccount(@FieldMap Map<String,String>map);

    //帐号绑定检查
    @FormUrlEncoded
    @POST("member4app/sso/bind/check")
    Single<Feed<String>> bindCheck(@FieldMap Map<String,String> map);



}
