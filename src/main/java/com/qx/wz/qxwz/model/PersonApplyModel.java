/*
 * Sends identity-application requests through a PersonApplyService from HttpRequest.create and
 * passes each Single through RxJavaUtil.getSingleMainThread(). Its results are bare bean types, or
 * Object where the reply has no declared type, rather than Feed wrappers. Most methods forward the
 * caller's map unchanged. getPersonAuthResult alone builds its own map.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PersonApplyService;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.util.ConfigUtil;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class PersonApplyModel {


    public Single<ServiceUse> getServiceUseList(Map<String, String> params) {
        return HttpRequest.create(PersonApplyService.class)
                .getServiceUseList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Image> getImgVerify(Map<String, String> params) {
        return HttpRequest.create(PersonApplyService.class)
                .getImgVerify(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The result is typed as Object, so the model gives callers no typed view of the reply. The
     * same holds for applyPersonAuth below.
     */
    public Single<Object> getSmsVerify(Map<String, String> params) {
        return HttpRequest.create(PersonApplyService.class)
                .getSmsVerify(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> applyPersonAuth(Map<String, String> parameters) {
        return HttpRequest.create(PersonApplyService.class)
                .applyPersonAuth(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * It takes no arguments. The only key it sends is token, read from ConfigUtil at call time, so
     * a token that changes later is picked up by the next call.
     */
    public Single<AuthResultRpc> getPersonAuthResult() {
        // A fresh map on every call keeps one request's parameters out of the next.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", ConfigUtil.getToken());
        return HttpRequest.create(PersonApplyService.class)
                .getPersonAuthResult(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }


    public Single<AuthData> getAuthInfo( Map<String, String> p) {
        return HttpRequest.create(PersonApplyService.class)
                .getAuthInfo(p)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
