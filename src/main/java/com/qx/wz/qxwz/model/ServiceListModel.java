/*
 * Wraps two calls of ServiceListService, one fetching the service list and one updating a service.
 * Each method builds a fresh service proxy with HttpRequest.create, forwards the caller's params
 * unchanged and composes RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ServiceListService;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

public class ServiceListModel {

    public Single<Feed<ServiceListRpc>> getServiceList(Map<String, String> params) {
        return HttpRequest.create(ServiceListService.class)
                .getServiceList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * The update returns a Feed whose payload is a plain String rather than a bean.
     */
    public Single<Feed<String>> updateService(Map<String, String> params) {
        return HttpRequest.create(ServiceListService.class)
                .updateService(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
