/*
 * Makes the work-order list and unread-count calls on WorkOrderService. Each method builds the
 * service with HttpRequest.create, passes params unchanged and composes
 * RxJavaUtil.getSingleMainThread. The two calls share no state and can run in any order.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.WorkOrderService;
import com.qx.wz.qxwz.bean.UnreadRpc;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;

import io.reactivex.Single;

import java.util.Map;

public class WorkOrderModel {
    public Single<Feed<WorkOrderListRpc>> workOrderList(Map<String, String> params) {
        return HttpRequest.create(WorkOrderService.class)
                .workOrderList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<UnreadRpc>> unreadCount(Map<String, String> params) {
        return HttpRequest.create(WorkOrderService.class)
                .unreadCount(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
