/*
 * Retrofit interface with one form-encoded POST that checks for a new version and yields an
 * UpdateRpc inside a Feed, through an RxJava Single.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.UpdateRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateService {

    /**
     * 检查新版本
     */
    @FormUrlEncoded
    @POST("boot/v1/update.rpc")
    Single<Feed<UpdateRpc>> update(@FieldMap Map<String, String> map);
}
