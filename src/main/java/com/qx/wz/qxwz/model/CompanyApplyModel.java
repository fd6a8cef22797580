/*
 * Forwards the company-authentication requests of CompanyApplyService. Each one goes through
 * HttpRequest.create and the shared RxJavaUtil.getSingleMainThread() transformer, and results come
 * back as bare beans rather than Feed wrappers. Most methods pass the caller's map straight on,
 * while the two result queries build their own map holding only the token. uploadAuthImg sends a
 * multipart request, with the form fields in the RequestBody map and the file as a separate
 * MultipartBody.Part.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CompanyApplyService;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.bean.Upload;
import com.qx.wz.qxwz.util.ConfigUtil;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyApplyModel {
    public Single<ServiceUse>  getServiceUseList(Map<String,String> params ) {
        return HttpRequest.create(CompanyApplyService.class).getServiceUseList(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Image> getImgVerify(Map<String,String> params ) {
        return HttpRequest.create(CompanyApplyService.class).getImgVerify(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> getSmsVerify(Map<String,String> params ) {
        return HttpRequest.create(CompanyApplyService.class).getSmsVerify(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> applyCompanyAuth(Map<String, String> map) {
        return HttpRequest.create(CompanyApplyService.class).applyCompanyAuth(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Object> applyP2CAuth(Map<String, String> map) {
        return HttpRequest.create(CompanyApplyService.class).applyP2CAuth(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Upload> uploadAuthImg(Map<String, RequestBody> requestBodyMap, MultipartBody.Part body) {
        return HttpRequest.create(CompanyApplyService.class).uploadAuthImg(requestBodyMap, body).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Builds a fresh one-entry map on each call, so the token is read from ConfigUtil.getToken()
     * at that moment; no other key can be supplied through this method.
     */
    public Single<AuthResultRpc> getCompanyAuthResult() {
        Map<String, String> p = new HashMap<>();
        p.put("token", ConfigUtil.getToken());
        return HttpRequest.create(CompanyApplyService.class).getCompanyAuthResult(p).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Uses the same token-only map as getCompanyAuthResult, but sends it to the service's
     * getUpgradeResult method.
     */
    public Single<AuthResultRpc> getP2CAuthResult() {
        Map<String, String> p = new HashMap<>();
        p.put("token", ConfigUtil.getToken());
        return HttpRequest.create(CompanyApplyService.class).getUpgradeResult(p).compose(RxJavaUtil.getSingleMainThread());
    }
}
