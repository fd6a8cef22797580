package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ScyBindPhoneService;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends SMS-verify, phone-modify and phone-or-email binding requests to ScyBindPhoneService, each
 * created through HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(). Every
 * reply is a Feed of Object, so callers get no typed payload. Any code that a later call needs
 * must be carried in the caller's map.
 */
public class ScyBindPhoneModel {
    public Single<Feed<Object>> getSmsVerify(Map<String, String> parameters) {
        return HttpRequest.create(ScyBindPhoneService.class).getSmsVerify(parameters).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<Object>> modifyPhone(Map<String,String> parameters) {
        return HttpRequest.create(ScyBindPhoneService.class).modifyPhone(parameters).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * It is the same one-line chain as the other methods, only split across two lines.
     */
    public Single<Feed<Object>> bindPhoneOrEmail(Map<String,String> parameters) {
        return HttpRequest.create(ScyBindPhoneService.class).bindPhoneOrEmail(parameters).compose(RxJavaUtil
                .getSingleMainThread());
    }
}
