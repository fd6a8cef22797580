/*
 * Declares the Retrofit endpoints used when creating a feedback order: a lookup call, listing SDK
 * and device options, uploading attachments, submitting the order and reading member info. All are
 * form or multipart POSTs returning RxJava Singles of the Feed that run only when subscribed. The
 * list endpoints expect the Feed data to deserialize as a JSON array.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.bean.SDKRPC;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface CreateOrderService {

    @FormUrlEncoded
    @POST("sso/feedback/findnow")
    Single<Feed<FindNowRpc>> findNow(@FieldMap Map<String, String> requestMap);

    /**
     * The generic List type is handed to the converter, so a data field that is not an array fails
     * to deserialize and the Single emits an error.
     */
    @FormUrlEncoded
    @POST("sso/feedback/sdk")
    Single<Feed<List<SDKRPC>>> sdk(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/feedback/devices")
    Single<Feed<List<DeviceRpc>>> devices(@FieldMap Map<String, String> requestMap);

    /**
     * Shares its upload path and ImageUrl payload with FeedBackService.uploadFiles; the file is
     * sent as its own part beside the map's named parts.
     */
    @Multipart
    @POST("sso/file/public/feedback/upload.rpc")
    Single<Feed<ImageUrl>> uploadFiles(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("sso/feedback/create.rpc")
    Single<Feed<String>> createOrder(@FieldMap Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("sso/member/v2/info.rpc")
    Single<Feed<MemberInfo>> memberInfo(@FieldMap Map<String, String> requestMap);
}
