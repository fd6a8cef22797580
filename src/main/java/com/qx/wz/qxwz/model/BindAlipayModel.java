/*
 * Gathers the requests for binding an Alipay account: reading auth info, requesting an SMS code
 * and submitting the binding. Each forwards the parameter map and composes with
 * RxJavaUtil.getSingleMainThread, with no shared state.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.BindAlipayService;
import com.qx.wz.qxwz.api.PersonApplyService;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;

import io.reactivex.Single;

import java.util.Map;

public class BindAlipayModel {
    public Single<AuthData> getAuthInfo(Map<String,String> param){
        // Auth info is read through PersonApplyService, not BindAlipayService, so changes to that
        // endpoint affect this model too.
        return HttpRequest.create(PersonApplyService.class)
                .getAuthInfo(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<SmsCaptchaBean> getSmsVerify(Map<String,String> param){
        return HttpRequest.create(BindAlipayService.class)
                .getSmsVerify(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> bindAlipay(Map<String,String> param){
        return HttpRequest.create(BindAlipayService.class)
                .bindAlipay(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
