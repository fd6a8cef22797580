/*
 * Requests advertisement data from AdvertiseService and composes it with
 * RxJavaUtil.getSingleMainThread. Unlike the Feed-based models, the Single carries the
 * AdvertiseRpc bean directly.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AdvertiseService;
import com.qx.wz.qxwz.bean.AdvertiseRpc;

import io.reactivex.Single;

import java.util.Map;

public class AdvertiseModel {
    public Single<AdvertiseRpc> getAdvertise(Map<String, String> param) {
        return HttpRequest.create(AdvertiseService.class)
                .getAdvertise(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
