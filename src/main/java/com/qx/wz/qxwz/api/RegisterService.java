/*
 * Declares the sign-up Retrofit calls: registering, fetching the guide and sending an SMS captcha,
 * all posting form fields. The captcha path starts with a slash, so Retrofit resolves it from the
 * host root rather than under the base URL's path.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Register;
import com.qx.wz.qxwz.bean.RegisterGuideRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterService {

    @FormUrlEncoded
    @POST("register/common")
    Single<Feed<Register>> register(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("register/v1/guide.rpc")
    Single<Feed<RegisterGuideRpc>> getRegisterGuide(@FieldMap Map<String, String> pMap);

    /**
     * 注册 获取短信验证码
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("/member4app/v1/member/captcha/send")
    Single<Feed<SmsCaptchaRpc>> getCaptcha(@FieldMap Map<String, String> pMap);
}
