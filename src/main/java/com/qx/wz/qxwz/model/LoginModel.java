/*
 * Wraps each login endpoint of LoginService in a method that builds a new service proxy through
 * HttpRequest.create, passes the caller's parameter map through unchanged, and composes the
 * transformer from RxJavaUtil.getSingleMainThread() before returning the Single. The class keeps
 * no fields, so one instance can serve any number of callers, and calls can be made in any order.
 * The subscriber of the returned Single receives either the wrapped payload or the error.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.LoginService;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.ThirdpartySwitch;

import io.reactivex.Single;

import java.util.Map;

/**
 * 登录模块Model
 *
 */

public class LoginModel {
    public Single<Feed<Login>> loginPwd(Map<String, String> params) {
       return HttpRequest.create(LoginService.class).loginPwd(params)
               .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<Login>> loginSms(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).loginSms(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<Image>> getImgCode(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).getImgCode(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Returns the same Feed<Image> type as getImgCode but calls a separate LoginService endpoint,
     * so swapping one for the other changes which request is sent.
     */
    public Single<Feed<Image>> getCaptchaImgCode(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).getCaptchaImgCode(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> getSms(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).getSms(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<CaptchaCodeBean>> sendCaptchaForSms(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).sendCaptchaForSms(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<CaptchaCodeBean>> sendCaptchaForSmsWithSos(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).sendCaptchaForSmsWithSos(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ThirdPartyInfo>> thirdAuth(Map<String, String> params){
        return HttpRequest.create(LoginService.class).thirdAuth(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ThirdpartySwitch>> getThirdpartySwitch(Map<String, String> params) {
        return HttpRequest.create(LoginService.class).getThirdpartySwitch(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
