/*
 * Offers the same three dashboard requests as DashboardModel, except that getDashBoard and
 * getAdvertise go to DashboardServiceV2 and getDashBoard yields DashBoardRpcV2. Each passes the
 * caller's map on unchanged through the shared RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.DashboardService;
import com.qx.wz.qxwz.api.DashboardServiceV2;
import com.qx.wz.qxwz.bean.DashAdsRpc;
import com.qx.wz.qxwz.bean.DashBoardRpcV2;
import com.qx.wz.qxwz.bean.UnreadMsgCount;

import io.reactivex.Single;

import java.util.Map;

public class DashboardModelV2 {
    public Single<Feed<DashBoardRpcV2>> getDashBoard(Map<String, String> params){
        return HttpRequest.create(DashboardServiceV2.class).getDashBoard(params).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Still uses the original DashboardService, so the unread count comes from the same service
     * method as DashboardModel.getUnreadMsgCount.
     */
    public Single<Feed<UnreadMsgCount>> getUnreadMsgCount(Map<String, String> params) {
        return HttpRequest.create(DashboardService.class).getUnreadMsgCount(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<DashAdsRpc>> getAdvertise(Map<String, String> params) {
        return HttpRequest.create(DashboardServiceV2.class).getAdvertise(params).compose(RxJavaUtil.getSingleMainThread());

    }
}
