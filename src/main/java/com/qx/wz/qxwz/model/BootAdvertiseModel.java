/*
 * Requests the boot advertisement from BootAdvertiseService with caller-supplied parameters. It
 * returns the response as a Single after applying RxJavaUtil's shared single transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.BootAdvertiseService;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;

import io.reactivex.Single;

import java.util.Map;

public class BootAdvertiseModel {

    public Single<BootAdvertiseRpc> getAdvertise(Map<String, String> params){
        return HttpRequest.create(BootAdvertiseService.class)
            .getAdvertise(params)
            .compose(RxJavaUtil.getSingleMainThread());

    }
}
