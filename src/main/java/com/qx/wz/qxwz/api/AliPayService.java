/*
 * Retrofit interface for AliPay linkage: fetching authorization parameters, starting a third-party
 * authorization, and binding or unbinding the AliPay account.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Only getAliPayAuthInfo is a GET with query parameters; the others are form-encoded POSTs, and
 * authAliPay posts to the same path as AuthService.thirdRequestAlipay.
 */
public interface AliPayService {

    //获取支付宝授权参数
    @GET("auth4app/v1/auth/thirdAuth/wz/authParams.rpc")
    Single<Feed<AuthInfo>> getAliPayAuthInfo(@QueryMap Map<String, String> map);

    //第三方请求发起授权
    @FormUrlEncoded
    @POST("member4app/sso/v1/member/cert/third/request/alipay")
    Single<Feed<String>> authAliPay(@FieldMap Map<String, String> map);


    //绑定支付宝帐号
    @FormUrlEncoded
    @POST("member4app/sso/v1/member/amb/create")
    Single<Feed<String>> bindAliPay(@FieldMap Map<String, String> map);

    //解绑支付宝帐号
    @FormUrlEncoded
    @POST("member4app/sso/v1/member/amb/unbind")
    Single<Feed<String>> unbindAliPay(@FieldMap Map<String, String> map);
}
