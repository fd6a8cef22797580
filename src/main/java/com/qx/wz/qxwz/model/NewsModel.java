/*
 * Fetches news and announcement lists from NewsService by forwarding the params map and composing
 * the RxJavaUtil transformer; each list has its own Feed payload type.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.NewsService;
import com.qx.wz.qxwz.bean.AnnouncementBean;
import com.qx.wz.qxwz.bean.News;

import io.reactivex.Single;

import java.util.Map;

public class NewsModel {
    public Single<Feed<News>>   newsList(Map<String, String> params) {
        return HttpRequest.create(NewsService.class)
                .newsList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Uses the same service as newsList but returns AnnouncementBean, so the two lists need
     * separate handling.
     */
    public Single<Feed<AnnouncementBean>>   announcementsList(Map<String, String> params) {
        return HttpRequest.create(NewsService.class)
                .announcementsList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
