package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ScyPwdResetService;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends the caller's map to ScyPwdResetService.resetPwd through HttpRequest.create and returns a
 * Feed of Object after RxJavaUtil.getSingleMainThread().
 */
public class ScyPwdResetModel {
    public Single<Feed<Object>> resetPwd(Map<String, String> parameters) {
        return HttpRequest.create(ScyPwdResetService.class).resetPwd(parameters).compose(RxJavaUtil.getSingleMainThread());
    }
}
