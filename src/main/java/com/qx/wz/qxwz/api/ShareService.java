/*
 * Retrofit interface for sharing, made of two form-encoded POSTs. One reports a shared activity id
 * and gets a String back in the Feed. The other fetches a ShareInfo for a share code. Each call
 * yields an RxJava Single.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ShareInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareService {

    /**
     * 上传分享的活动id
     * @param map 参数, with activityId
     */
    @FormUrlEncoded
    @POST("sso/activity/v1/share.rpc")
    Single<Feed<String>> uploadSharedActivityId(@FieldMap Map<String, String> map);

    /**
     * 分享信息
     * @param map 参数, with sharecode
     */
    @FormUrlEncoded
    @POST("sso/share/v1/info.rpc")
    Single<Feed<ShareInfo>> getShareInfo(@FieldMap Map<String, String> map);
}
