/*
 * Declares one Retrofit form POST that fetches display text for a numeric type, returned as a
 * Single of the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CopyWriterData;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CopyWriterService
{
    /**
     * The int is written as its decimal string in the type field, for example 3 is sent as type=3.
     */
    @FormUrlEncoded
    @POST("words/info.rpc")
    Single<Feed<CopyWriterData>> getCopyWriter(@Field("type") int type);
}
