package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RegisterService;
import com.qx.wz.qxwz.bean.Register;
import com.qx.wz.qxwz.bean.RegisterGuideRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends registration, registration-guide and captcha requests to RegisterService, each created
 * through HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with results
 * wrapped in Feed. The model keeps no state, so any captcha value that register needs must be put
 * in its map by the caller.
 */
public class RegisterModel {
    public Single<Feed<Register>> register(Map<String,String> params){
        return HttpRequest.create(RegisterService.class)
                .register(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<RegisterGuideRpc>> getRegisterGuide(Map<String, String> parameters) {
        return HttpRequest.create(RegisterService.class)
                .getRegisterGuide(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * Returns SmsCaptchaRpc from the newcashier bean package rather than a registration-specific
     * bean.
     */
    public Single<Feed<SmsCaptchaRpc>> getCaptcha(Map<String, String> parameters) {
        return HttpRequest.create(RegisterService.class)
                .getCaptcha(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
