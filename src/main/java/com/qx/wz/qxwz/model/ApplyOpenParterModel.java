/*
 * Sends the requests behind the partner application form through ApplyOpenParterService:
 * service-use lists, image and SMS verification, captcha switch, company authorization and the
 * application itself. Each method builds the proxy with HttpRequest, forwards the parameter map
 * and composes the Single with RxJavaUtil.getSingleMainThread. None of them wrap results in Feed;
 * each Single carries its bean or Object directly.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ApplyOpenParterService;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;

import io.reactivex.Single;

import java.util.Map;

public class ApplyOpenParterModel {

    public Single<ServiceUse> getServiceUseList(Map<String, String> param) {
        return HttpRequest.create(ApplyOpenParterService.class)
                .getServiceUseList(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Image> getImgVerify(Map<String,String> param) {
        return HttpRequest.create(ApplyOpenParterService.class)
                .getImgVerify(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Returns the CaptchaSwitcherBean for the caller's parameters; this model holds no state, so
     * whatever the caller decides from it is kept outside this class.
     */
    public Single<CaptchaSwitcherBean> getCaptchaSwitcher(Map<String,String> param) {
        return HttpRequest.create(ApplyOpenParterService.class)
                .getCaptchaSwitcher(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * getSmsVerify and applyCompanyAuth are typed as Object, so callers get no typed fields from
     * their responses.
     */
    public Single<Object> getSmsVerify(Map<String,String> param) {
        return HttpRequest.create(ApplyOpenParterService.class)
                .getSmsVerify(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> applyCompanyAuth(Map<String,String> param){
        return HttpRequest.create(ApplyOpenParterService.class)
                .applyCompanyAuth(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The final application request returns an ApplyAmbBean, the only typed outcome of the
     * submission steps here.
     */
    public Single<ApplyAmbBean> applyOpenPartner(Map<String,String> param){
        return HttpRequest.create(ApplyOpenParterService.class)
                .applyOpenPartner(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
