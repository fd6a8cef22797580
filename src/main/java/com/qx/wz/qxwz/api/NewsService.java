/*
 * Two form-encoded POST calls, one for the news list and one for the maintenance announcement
 * list. Each emits a single parsed Feed when subscribed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AnnouncementBean;
import com.qx.wz.qxwz.bean.News;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsService {

    /**
     * 新闻接口
     */
    @FormUrlEncoded
    @POST("news/list.rpc")
    Single<Feed<News>> newsList(@FieldMap Map<String, String> map);

    /**
     * 运维公告列表
     */
    @FormUrlEncoded
    @POST("notice/v1/list.rpc")
    Single<Feed<AnnouncementBean>> announcementsList(@FieldMap Map<String, String> map);
}
