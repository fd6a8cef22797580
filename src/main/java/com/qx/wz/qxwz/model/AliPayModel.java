/*
 * Sends the Alipay-related requests through AliPayService. Each of the four methods creates the
 * proxy with HttpRequest, forwards the caller's parameter map and composes the Single with
 * RxJavaUtil.getSingleMainThread; the class keeps no state between calls.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AliPayService;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;

import io.reactivex.Single;

import java.util.Map;

public class AliPayModel {
    public Single<Feed<AuthInfo>> getAliPayAuthInfo(Map<String,String> param){
        // Only this call yields a typed payload, AuthInfo; bindAliPay, unbindAliPay and authAliPay
        // each carry just a String inside their Feed.
        return HttpRequest.create(AliPayService.class)
                .getAliPayAuthInfo(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * 绑定支付宝
     * @param param
     * @return
     */
    public Single<Feed<String>> bindAliPay(Map<String, String> param) {
        return HttpRequest.create(AliPayService.class)
                .bindAliPay(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 解绑
     * @param param
     * @return
     */
    public Single<Feed<String>> unbindAliPay(Map<String, String> param) {
        return HttpRequest.create(AliPayService.class)
                .unbindAliPay(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 第三方请求认证服务器，获取认证信息
     * @param param
     * @return
     */
    public Single<Feed<String>> authAliPay(Map<String,String> param){
        return HttpRequest.create(AliPayService.class)
                .authAliPay(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
