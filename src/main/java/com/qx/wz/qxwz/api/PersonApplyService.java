/*
 * Calls for personal identity verification, all form-encoded POSTs. getImgVerify and getSmsVerify
 * fetch captchas, applyPersonAuth submits the request, and getAuthInfo and getPersonAuthResult
 * read back verification data and results. The SMS and apply calls type their payload as Object,
 * so no bean is bound to their data and callers get only whatever the converter produces for
 * Object.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PersonApplyService {

    /**
     * 获取图形验证码
     */
    @FormUrlEncoded
    @POST("sso/audit/captcha/image.rpc")
    Single<Feed<Image>> getImgVerify(@FieldMap Map<String, String> map);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("sso/audit/captcha/sms.rpc")
    Single<Feed<Object>> getSmsVerify(@FieldMap Map<String, String> map);

    /**
     * 服务列表信息
     */
    @FormUrlEncoded
    @POST("sso/audit/service/use.rpc")
    Single<Feed<ServiceUse>> getServiceUseList(@FieldMap Map<String, String> map);

    /**
     * 个人实名认证申请
     */
    @FormUrlEncoded
    @POST("sso/audit/personal.rpc")
    Single<Feed<Object>> applyPersonAuth(@FieldMap Map<String, String> map);

    /**
     * 获取认证信息
     */
    @FormUrlEncoded
    @POST("sso/member/check/info.rpc")
    Single<Feed<AuthData>> getAuthInfo(@FieldMap Map<String, String> map);

    /**
     * 获取个人认证结果
     */
    @FormUrlEncoded
    @POST("sso/audit/v1/personal/guide.rpc")
    Single<Feed<AuthResultRpc>> getPersonAuthResult(@FieldMap Map<String, String> map);
}
