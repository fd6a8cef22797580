package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ScySmsVerifyService;

import io.reactivex.Single;

import java.util.Map;

/**
 * Requests an SMS code and then checks it through ScySmsVerifyService, each call created through
 * HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with Feed of Object
 * replies. No state links the two calls.
 */
public class ScySmsVerifyModel {
    public Single<Feed<Object>> getSmsVerify(Map<String, String> parameters) {
        return HttpRequest.create(ScySmsVerifyService.class).getSmsVerify(parameters).compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * The capitalised name matches the service method it calls.
     */
    public Single<Feed<Object>> VerifyCode(Map<String, String> parameters) {
        return HttpRequest.create(ScySmsVerifyService.class).VerifyCode(parameters).compose(RxJavaUtil.getSingleMainThread());
    }
}
