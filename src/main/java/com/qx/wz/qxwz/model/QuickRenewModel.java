package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.QuickRenewService;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;

import io.reactivex.Single;

import java.util.Map;

/**
 * Issues the quick-renew list, search and notice requests on QuickRenewService, each created
 * through HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(). Every result
 * stays wrapped in Feed. The class holds no state, so a search does not depend on a list call
 * having run first.
 */
public class QuickRenewModel {
    public Single<Feed<QuickRenewBean>> getRenewlist(Map<String,String> authMap){
        return HttpRequest.create(QuickRenewService.class)
                .getRenewlist(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * The search result is its own bean type, QuickRenewSearchBean, not the QuickRenewBean that
     * the list call returns.
     */
    public Single<Feed<QuickRenewSearchBean>> goSearch(Map<String,String> authMap){
        return HttpRequest.create(QuickRenewService.class)
                .goSearch(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<NoticeBean>> getNotice(Map<String,String> authMap){
        return HttpRequest.create(QuickRenewService.class)
                .getNotice(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
