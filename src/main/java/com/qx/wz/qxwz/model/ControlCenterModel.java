/*
 * Fetches the product list and the access-mode data from ControlCenterService, each as a Single of
 * Feed. Both pass the caller's parameters unchanged and apply the shared
 * RxJavaUtil.getSingleMainThread() transformer, and the two calls share no state.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ControlCenterService;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ProductRpc;

import io.reactivex.Single;

import java.util.Map;

public class ControlCenterModel {
    public Single<Feed<ProductRpc>> getProductList(Map<String, String> params) {
        return HttpRequest.create(ControlCenterService.class).getProductList(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<AccessModeRpc>> getAccessMode(Map<String, String> params) {
        return HttpRequest.create(ControlCenterService.class).getAccessMode(params).compose(RxJavaUtil.getSingleMainThread());
    }
}
