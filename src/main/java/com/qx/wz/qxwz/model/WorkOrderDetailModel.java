/*
 * Loads one work order's detail and closes a work order through WorkOrderDetailService, creating
 * the service on each call and composing RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.WorkOrderDetailService;
import com.qx.wz.qxwz.bean.WorkOrderDetail;

import io.reactivex.Single;

import java.util.Map;

public class WorkOrderDetailModel {

    public Single<Feed<WorkOrderDetail>> detail(Map<String, String> params) {
        return HttpRequest.create(WorkOrderDetailService.class)
                .detail(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The public name is close but it calls the service method colse, so renaming that service
     * method means changing this call.
     */
    public Single<Feed<String>> close(Map<String, String> params) {
        return HttpRequest.create(WorkOrderDetailService.class)
                .colse(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
