package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ResetPwdService;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends the caller's map to ResetPwdService.resetPwd through HttpRequest.create and returns a Feed
 * of Object after RxJavaUtil.getSingleMainThread().
 */
public class ResetPwdModel {
    public Single<Feed<Object>> resetPwd(Map<String, String> parameters) {
        return HttpRequest.create(ResetPwdService.class).resetPwd(parameters).compose(RxJavaUtil.getSingleMainThread());
    }
}
