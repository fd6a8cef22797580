/*
 * Declares the Retrofit endpoints for applying for company verification: fetching SMS and image
 * captchas, reading the company or upgrade audit result, listing service usage, uploading a proof
 * image and submitting either application. Each method returns an RxJava Single that sends its
 * request only when subscribed and emits the server's Feed wrapper around the typed payload. Form
 * methods send the caller's map entries as url-encoded body fields, so every parameter the server
 * needs must already be in the map.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.bean.Upload;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface CompanyApplyService
{

    /**
     * The payload is typed as Object, so callers can act on the Feed status but get no structured
     * data.
     */
    @FormUrlEncoded
    @POST("sso/audit/captcha/sms.rpc")
    Single<Feed<Object>> getSmsVerify(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/audit/captcha/image.rpc")
    Single<Feed<Image>> getImgVerify(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/audit/v1/company/guide.rpc")
    Single<Feed<AuthResultRpc>> getCompanyAuthResult(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/audit/v1/upgrade/guide.rpc")
    Single<Feed<AuthResultRpc>> getUpgradeResult(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/audit/service/use.rpc")
    Single<Feed<ServiceUse>> getServiceUseList(@FieldMap Map<String, String> requestMap);

    /**
     * Sent as multipart: each map entry becomes a named part and the file is added as its own
     * part, so the file part must carry its own form name and filename.
     */
    @Multipart
    @POST("sso/file/upload.rpc")
    Single<Feed<Upload>> uploadAuthImg(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    //企业认证申请
    @FormUrlEncoded
    @POST("sso/audit/company.rpc")
    Single<Feed<Object>> applyCompanyAuth(@FieldMap Map<String, String> requestMap);

    //产品用户升级认证
    @FormUrlEncoded
    @POST("sso/audit/upgrade.rpc")
    Single<Feed<Object>> applyP2CAuth(@FieldMap Map<String, String> requestMap);
}
