/*
 * Retrofit interface for applying to become a partner and for company and P2C certification: it
 * lists service applications, reads the captcha switch, fetches image and SMS captchas, uploads
 * certificate photos, submits applications, and reads audit and upgrade results.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.bean.Upload;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Methods mix three encodings: form-encoded POSTs from a FieldMap, GETs from a QueryMap, and one
 * multipart upload whose PartMap entries become named parts next to a single file part. That file
 * part is passed as a prebuilt MultipartBody.Part, so the caller sets its name and content type.
 * getCaptchaSwitcher keeps configKey fixed in its path, and Retrofit appends the QueryMap entries
 * after it. sendVerifyCodeRequest is a GET that returns a Feed<String>.
 */
public interface ApplyOpenParterService {
    //服务申请列表
    @FormUrlEncoded
    @POST("sso/audit/service/use.rpc")
    Single<Feed<ServiceUse>> getServiceUseList(@FieldMap Map<String, String> map);

    // 获取验证码开关
    @GET("rest4app/v1/config/item.rpc?configKey=register_audit_captcha_type")
    Single<Feed<CaptchaSwitcherBean>> getCaptchaSwitcher(@QueryMap Map<String, String> map);

    // 获取图形验证码
    @GET("member4app/v1/member/captcha/imgCaptcha4Base64")
    Single<Feed<Image>> getImgVerify(@QueryMap Map<String, String> map);

    //获取短信验证码
    @FormUrlEncoded
    @POST("sso/audit/captcha/sms.rpc")
    Single<Feed<Object>> getSmsVerify(@FieldMap Map<String, String> map);

    //申请开通合伙人
    @FormUrlEncoded
    @POST("member4app/sso/v1/member/amb/apply.rpc")
    Single<Feed<ApplyAmbBean>> applyOpenPartner(@FieldMap Map<String, String> map);

    // p2c企业认证
    @FormUrlEncoded
    @POST("sso/audit/upgrade.rpc")
    Single<Feed<Object>> applyP2CAuth(@FieldMap Map<String, String> map);

    // 上传身份证照片、营业执照
    @Multipart
    @POST("sso/file/upload.rpc")
    Single<Feed<Upload>> uploadAuthImg(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part video);

    // 获取审核信息
    @FormUrlEncoded
    @POST("sso/audit/v1/company/guide.rpc")
    Single<Feed<AuthResultRpc>> getCompanyAuthResult(@FieldMap Map<String, String> map);

    // 获取企业信息
    @GET("member4app/v1/member/company/check.rpc")
    Single<Feed<String>> sendVerifyCodeRequest(@QueryMap Map<String, String> map);

    // 获取p2c详细升级信息
    @FormUrlEncoded
    @POST("sso/audit/v1/upgrade/guide.rpc")
    Single<Feed<AuthResultRpc>> getUpgradeResult(@FieldMap Map<String, String> map);

    // 企业短信认证
    @FormUrlEncoded
    @POST("sso/audit/company.rpc")
    Single<Feed<Object>> applyCompanyAuth(@FieldMap Map<String, String> map);
}
