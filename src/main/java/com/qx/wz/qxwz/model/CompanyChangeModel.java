/*
 * Forwards the company-change requests of CompanyChangeService: reading auth info, checking a
 * change, sending a verification code, modifying or cancelling, uploading images, and querying
 * results and captcha settings. Each method gets the service from HttpRequest.create, passes its
 * arguments on unchanged and applies the shared RxJavaUtil.getSingleMainThread() transformer, and
 * no state is kept between calls. Unlike CompanyApplyModel, getCompanyAuthResult here takes the
 * caller's map, so this class adds no token itself.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CompanyChangeService;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;
import com.qx.wz.qxwz.bean.Upload;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyChangeModel {
    public Single<AuthData> getAuthInfo(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).getAuthInfo(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<String> checkCompanyChange(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).checkCompanyChange(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<SmsCaptchaBean> sendVerifyCodeRequest(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).sendVerifyCodeRequest(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Both modifyCompanyInfo and cancelCompanyAuth are typed to yield an Image bean, the same type
     * as getImgVerify, so callers read their replies through that shape.
     */
    public Single<Image> modifyCompanyInfo(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).modifyCompanyInfo(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Image> cancelCompanyAuth(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).cancelCompanyAuth(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Has the same multipart shape as CompanyApplyModel.uploadAuthImg but is routed through
     * CompanyChangeService: the form fields go in the map and the file is the Part.
     */
    public Single<Upload> uploadAuthImg(Map<String, RequestBody> requestBodyMap, MultipartBody.Part body) {
        return HttpRequest.create(CompanyChangeService.class).uploadAuthImg(requestBodyMap, body).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<AuthResultRpc> getCompanyAuthResult(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).getCompanyAuthResult(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<CaptchaSwitcherBean> getCaptchaSwitcher(Map<String, String> map) {
        return HttpRequest.create(CompanyChangeService.class).getCaptchaSwitcher(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Image> getImgVerify(Map<String, String> params) {
        return HttpRequest.create(CompanyChangeService.class).getImgVerify(params).compose(RxJavaUtil.getSingleMainThread());
    }


}
