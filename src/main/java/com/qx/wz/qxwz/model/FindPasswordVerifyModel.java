/*
 * Requests and checks verification codes through FindPasswordVerifyService; both calls yield an
 * untyped Feed of Object after the shared RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.FindPasswordVerifyService;

import io.reactivex.Single;

import java.util.Map;

public class FindPasswordVerifyModel {

    /**
     * 获取验证码
     */
    public Single<Feed<Object>> getVerifyCode(Map<String, String> map) {
        return HttpRequest.create(FindPasswordVerifyService.class).getVerifyCode(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Forwards the caller's map to the service method of the same capitalised name; the reply
     * carries no typed bean.
     */
    public Single<Feed<Object>> VerifyCode(Map<String, String> map) {
        return HttpRequest.create(FindPasswordVerifyService.class).VerifyCode(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
