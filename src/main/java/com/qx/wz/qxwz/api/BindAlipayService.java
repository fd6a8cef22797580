/*
 * Retrofit interface for rebinding an AliPay account and requesting an SMS captcha.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both calls are form-encoded POSTs; bindAlipay declares a Feed<Object>, leaving its payload
 * untyped.
 */
public interface BindAlipayService {
    //用户重新绑定支付宝（创建协议账户）
    @FormUrlEncoded
    @POST("rest4app/sso/v1/amb/bind/pay/create.rpc")
    Single<Feed<Object>> bindAlipay(@FieldMap Map<String, String> map);

    // 获取验证码
    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/sso/send.rpc")
    Single<Feed<SmsCaptchaBean>> getSmsVerify(@FieldMap Map<String, String> map);
}
