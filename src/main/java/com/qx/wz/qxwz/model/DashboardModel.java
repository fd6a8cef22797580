/*
 * Groups three dashboard requests: the dashboard data, the unread-message count and the
 * advertisements. Each comes from DashboardService, with the caller's map passed unchanged and the
 * shared RxJavaUtil.getSingleMainThread() transformer applied. The calls are independent, and
 * nothing here ties them to any order.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.DashboardService;
import com.qx.wz.qxwz.bean.DashAdsRpc;
import com.qx.wz.qxwz.bean.DashBoardRpc;
import com.qx.wz.qxwz.bean.UnreadMsgCount;

import io.reactivex.Single;

import java.util.Map;

public class DashboardModel {
    public Single<Feed<DashBoardRpc>> getDashBoard(Map<String, String> params){
        return HttpRequest.create(DashboardService.class).getDashBoard(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<UnreadMsgCount>> getUnreadMsgCount(Map<String, String> params) {
        return HttpRequest.create(DashboardService.class).getUnreadMsgCount(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<DashAdsRpc>> getAdvertise(Map<String, String> params) {
        return HttpRequest.create(DashboardService.class).getAdvertise(params).compose(RxJavaUtil.getSingleMainThread());

    }
}
