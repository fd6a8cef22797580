/*
 * Fetches logistics details through LogisticsDetailService. Unlike most models here, the Single
 * carries ExpressRpc directly rather than inside a Feed wrapper, so callers read its fields
 * without unwrapping.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.LogisticsDetailService;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;

import io.reactivex.Single;

import java.util.Map;

public class LogisticsDetailModel {

    public Single<ExpressRpc> logisticsDetail(Map<String, String> params) {
        return HttpRequest.create(LogisticsDetailService.class).logisticsDetail(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
