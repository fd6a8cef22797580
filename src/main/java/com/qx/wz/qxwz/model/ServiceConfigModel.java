package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ServiceConfigService;
import com.qx.wz.qxwz.bean.AppSecretBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends service update, reset and list requests to ServiceConfigService, each created through
 * HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with results wrapped in
 * Feed. Every method forwards its map unchanged and the class holds no state, so refreshing the
 * list after an update or reset is up to the caller.
 */
public class ServiceConfigModel {
    public Single<Feed<String>> updateService(Map<String,String> p) {
        return HttpRequest.create(ServiceConfigService.class)
                .updateService(p)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Unlike updateService, which returns only a string, this call returns an AppSecretBean.
     */
    public Single<Feed<AppSecretBean>> resetAs(Map<String,String> p) {
        return HttpRequest.create(ServiceConfigService.class)
                .resetAs(p)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<ServiceListRpc>> getServiceList(Map<String,String> p){
        return HttpRequest.create(ServiceConfigService.class)
                .getServiceList(p)
                .compose(RxJavaUtil.getSingleMainThread());
    }


}
