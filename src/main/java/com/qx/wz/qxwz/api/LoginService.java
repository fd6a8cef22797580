/*
 * Declares the login endpoints: image and SMS captchas, SMS and password login, third-party auth,
 * and the member4app captcha and switch calls. Form POSTs send the map as url-encoded fields and
 * GETs put it in the query string; every method returns a Single of the Feed that runs only when
 * subscribed. Two captcha families sit side by side, the login/ paths returning Image or String
 * and the member4app/ paths returning Image or CaptchaCodeBean.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.ThirdpartySwitch;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginService {

    @FormUrlEncoded
    @POST("login/captcha/image.rpc")
    Single<Feed<Image>> getImgCode(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("login/captcha/sms.rpc")
    Single<Feed<String>> getSms(@FieldMap Map<String, String> requestMap);

    /**
     * SMS and password login both decode into the same Login payload, so callers can handle either
     * result the same way.
     */
    @FormUrlEncoded
    @POST("login/sms.rpc")
    Single<Feed<Login>> loginSms(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("login/password.rpc")
    Single<Feed<Login>> loginPwd(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("auth4app/v1/auth/thirdAuth/wz/login")
    Single<Feed<ThirdPartyInfo>> thirdAuth(@FieldMap Map<String, String> requestMap);

    /**
     * Same path and Image payload as CompanyChangeService.getImgVerify.
     */
    @GET("member4app/v1/member/captcha/imgCaptcha4Base64")
    Single<Feed<Image>> getCaptchaImgCode(@QueryMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/send")
    Single<Feed<CaptchaCodeBean>> sendCaptchaForSms(@FieldMap Map<String, String> requestMap);

    /**
     * Differs from sendCaptchaForSms only by the sso segment in the path.
     */
    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/sso/send")
    Single<Feed<CaptchaCodeBean>> sendCaptchaForSmsWithSos(@FieldMap Map<String, String> requestMap);

    @GET("member4app/v1/member/thirdparty/switch")
    Single<Feed<ThirdpartySwitch>> getThirdpartySwitch(@QueryMap Map<String, String> requestMap);

}
