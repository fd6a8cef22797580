/*
 * Declares the quick-renew Retrofit calls: a notice, the renewable list and a search. Each posts
 * the caller's map as form fields and returns a Single carrying one Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuickRenewService {
    @FormUrlEncoded
    @POST("goods/v1/search/notice.rpc")
    Single<Feed<NoticeBean>> getNotice(@FieldMap Map<String, String> pMap);

    /**
     * Unlike the notice and search calls, this path sits outside the search segment of goods/v1.
     */
    @FormUrlEncoded
    @POST("goods/v1/renewlist.rpc")
    Single<Feed<QuickRenewBean>> getRenewlist(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("goods/v1/search/renew.rpc")
    Single<Feed<QuickRenewSearchBean>> goSearch(@FieldMap Map<String, String> pMap);
}
