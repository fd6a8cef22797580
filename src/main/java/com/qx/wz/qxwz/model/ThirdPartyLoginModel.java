/*
 * Makes the login calls on ThirdPartyLoginService for sending SMS captchas and for binding a
 * third-party login through registration, password or phone SMS. Each method creates the service
 * per call and composes RxJavaUtil.getSingleMainThread. The captcha calls send params as given,
 * while the three bind calls send whatever SensorTrackUtil.addAnonymousId returns for them.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ThirdPartyLoginService;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;
import com.qx.wz.qxwz.util.SensorTrackUtil;

import io.reactivex.Single;

import java.util.Map;

public class ThirdPartyLoginModel {

    public Single<Feed<CaptchaCodeBean>> sendCaptchaForSms(Map<String, String> params) {
        return HttpRequest.create(ThirdPartyLoginService.class)
                .sendCaptchaForSms(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Has the same result type as sendCaptchaForSms but goes to the separate
     * sendCaptchaForSmsWithSos endpoint.
     */
    public Single<Feed<CaptchaCodeBean>> sendCaptchaForSmsWithSos(Map<String, String> params) {
        return HttpRequest.create(ThirdPartyLoginService.class)
                .sendCaptchaForSmsWithSos(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Returns a Login, the same type as thirdPartyBindPhoneSms, while thirdPartyBindPwd returns a
     * LoginPwdBean instead.
     */
    public Single<Feed<Login>> thirdPartyBindRegister(Map<String, String> params) {
        return HttpRequest.create(ThirdPartyLoginService.class)
                .thirdPartyBindRegister(SensorTrackUtil.addAnonymousId(params))
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<LoginPwdBean>> thirdPartyBindPwd(Map<String, String> params) {
        return HttpRequest.create(ThirdPartyLoginService.class)
                .thirdPartyBindPwd(SensorTrackUtil.addAnonymousId(params))
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<Login>> thirdPartyBindPhoneSms(Map<String, String> params) {
        return HttpRequest.create(ThirdPartyLoginService.class)
                .thirdPartyBindPhoneSms(SensorTrackUtil.addAnonymousId(params))
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
