/*
 * Sends the authentication requests through AuthService: reading auth data, cancelling an auth or
 * a pending change, reading audit business info, and the third-party Alipay request. Every method
 * creates the proxy with HttpRequest, forwards the caller's map and composes the Single with
 * RxJavaUtil.getSingleMainThread, and results arrive unwrapped rather than inside a Feed.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AuthService;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;

import io.reactivex.Single;

import java.util.Map;

public class AuthModel {
    public Single<AuthData> getAuthInfo(Map<String, String> param){
        return HttpRequest.create(AuthService.class)
                .getAuthInfo(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * cancelAuth yields a Boolean, while cancelChangeAuth below yields a String, so callers read
     * the two cancellations differently.
     */
    public Single<Boolean> cancelAuth(Map<String, String> param) {
        return HttpRequest.create(AuthService.class)
                .cancelAuth(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<String> cancelChangeAuth(Map<String, String> param) {
        return HttpRequest.create(AuthService.class)
                .cancelChangeAuth(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<AuditBizInfo> getAuditBizInfo(Map<String, String> param) {
        return HttpRequest.create(AuthService.class)
                .getAuditBizInfo(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 第三方请求认证服务器，获取认证信息
     * @param param
     * @return
     */
    public Single<String> thirdRequestAlipay(Map<String,String> param){
        // This call goes through AuthService, whereas AliPayModel.authAliPay, with the same
        // description, goes through AliPayService and wraps its String in a Feed.
        return HttpRequest.create(AuthService.class)
                .thirdRequestAlipay(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
