/*
 * Declares the Retrofit endpoints for changing or cancelling a verified company: reading the
 * captcha-type switch, sending SMS codes, loading image captchas, checking whether a change is
 * allowed, uploading documents and submitting the change or the cancellation. Calls return RxJava
 * Singles that run only when subscribed and emit the server Feed. GET methods put the map into the
 * URL query string, while POST methods send it as url-encoded form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface CompanyChangeService
{
    /**
     * The path already carries the configKey query, and Retrofit appends the map's entries after
     * it, so a configKey entry in the map would be sent as a second value.
     */
    @GET("rest4app/v1/config/item.rpc?configKey=register_audit_captcha_type")
    Single<Feed<CaptchaSwitcherBean>>  getCaptchaSwitcher(@QueryMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/sso/send.rpc")
    Single<Feed<SmsCaptchaBean>>  sendVerifyCodeRequest(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/member/check/info.rpc")
    Single<Feed<AuthData>> getAuthInfo(@FieldMap Map<String, String> requestMap);

    @GET("member4app/v1/member/captcha/imgCaptcha4Base64")
    Single<Feed<Image>> getImgVerify(@QueryMap Map<String, String> requestMap);

    /**
     * The result is a bare String inside the Feed, so the caller decides what its content means.
     */
    @GET("member4app/v1/member/company/check.rpc")
    Single<Feed<String>> checkCompanyChange(@QueryMap Map<String, String> requestMap);

    /**
     * Same path and payload type as CompanyApplyService.getCompanyAuthResult, so both interfaces
     * read the same audit result.
     */
    @FormUrlEncoded
    @POST("sso/audit/v1/company/guide.rpc")
    Single<Feed<AuthResultRpc>> getCompanyAuthResult(@FieldMap Map<String, String> requestMap);

    /**
     * Same upload path and Upload payload as CompanyApplyService.uploadAuthImg; the map becomes
     * named parts and the file its own part.
     */
    @Multipart
    @POST("sso/file/upload.rpc")
    Single<Feed<Upload>> uploadAuthImg(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("member4app/v1/member/company/modify.rpc")
    Single<Feed<String>> modifyCompanyInfo(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("member4app/v1/member/company/cancel.rpc")
    Single<Feed<String>> cancelCompanyAuth(@FieldMap Map<String, String> requestMap);



}
