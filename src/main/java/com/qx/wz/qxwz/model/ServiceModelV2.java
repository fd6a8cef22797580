/*
 * Makes a single call to ServiceV2Service for the service list: a new service proxy is made per
 * call, params pass through as given, and the Single is composed with
 * RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ServiceV2Service;
import com.qx.wz.qxwz.bean.ServiceBeanRpcV2;

import io.reactivex.Single;

import java.util.Map;

public class ServiceModelV2 {
    public Single<Feed<ServiceBeanRpcV2>> getServiceList(Map<String, String> params) {
        return HttpRequest.create(ServiceV2Service.class)
                .getServiceList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
