/*
 * Declares the feedback flow's two Retrofit calls: a multipart upload that returns an ImageUrl and
 * a form POST that submits the feedback. Both return Singles of the Feed that run only when
 * subscribed. If a submission refers to an uploaded image, the upload must complete first so its
 * result can be put into the submit map.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ImageUrl;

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

public interface FeedBackService {
    /**
     * 上传图片
     */
    @Multipart
    @POST("sso/file/public/feedback/upload.rpc")
    Single<Feed<ImageUrl>> uploadFiles(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 提交
     */
    @FormUrlEncoded
    @POST("sso/member/v1/feedback.rpc")
    Single<Feed<String>> submitFeedback(@FieldMap Map<String, String> requestMap);
}
