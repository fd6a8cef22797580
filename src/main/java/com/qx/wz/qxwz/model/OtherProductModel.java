/*
 * Loads the other-product list from OtherProductService by forwarding the caller's params map
 * unchanged and composing RxJavaUtil.getSingleMainThread(). The result is returned as
 * Feed<ServiceBeanRpcV2>.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OtherProductService;
import com.qx.wz.qxwz.bean.ServiceBeanRpcV2;

import io.reactivex.Single;

import java.util.Map;

public class OtherProductModel {
    public Single<Feed<ServiceBeanRpcV2>> getOtherProductList(Map<String, String> params) {
        return HttpRequest.create(OtherProductService.class).getOtherProductList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
