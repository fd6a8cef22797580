/*
 * Wraps ShareService for uploading a shared activity id and for fetching share details. Each call
 * builds the service with HttpRequest.create and applies RxJavaUtil's shared single transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ShareService;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

public class ShareModel {

    /**
     * This call returns the raw response as a String rather than inside a Feed.
     */
    public Single<String> uploadSharedActivityId(Map<String,String> params){
        return HttpRequest.create(ShareService.class)
            .uploadSharedActivityId(params)
            .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 分享信息 (params with sharecode)
     */
    public Single<Feed<ShareInfo>> getShareInfo(Map<String, String> p) {
        // Callers put the share code into p, which is forwarded unchanged.
        return HttpRequest.create(ShareService.class)
            .getShareInfo(p)
            .compose(RxJavaUtil.getSingleMainThread());
    }
}
