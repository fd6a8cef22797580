/*
 * Declares the login Retrofit calls: sending SMS captchas, with a separate SSO variant, binding a
 * third-party account by password or phone captcha, and registering a new member through a third
 * party. All post the caller's map as form fields. These paths have no leading slash, so they
 * resolve under the base URL's path.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ThirdPartyLoginService {

    /**短信登录验证码*/
    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/send")
    Single<Feed<CaptchaCodeBean>> sendCaptchaForSms(@FieldMap Map<String, String> pMap);

    /**
     * SSO短信登录验证码
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/sso/send")
    Single<Feed<CaptchaCodeBean>> sendCaptchaForSmsWithSos(@FieldMap Map<String, String> pMap);

    /**
     * Password binding returns LoginPwdBean, while the captcha bind and the register calls return
     * Login.
     */
    @FormUrlEncoded
    @POST("auth4app/v1/auth/thirdAuth/wz/bind/login/pwd")
    Single<Feed<LoginPwdBean>> thirdPartyBindPwd(@FieldMap Map<String, String> pMap);

    /**
     * 第三方登录，绑定手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("auth4app/v1/auth/thirdAuth/wz/bind/login/captcha")
    Single<Feed<Login>>thirdPartyBindPhoneSms(@FieldMap Map<String, String> phoneCaptchaMap);

    /**
     * 第三方登录，绑定注册
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member4app/v1/member/reg/thirdparty/register")
    Single<Feed<Login>> thirdPartyBindRegister(@FieldMap Map<String, String> phoneCaptchaMap);
}
