/*
 * Provides settlementOneKey and oneKeyOrderCreate on OneKeyOrderService. They return the same
 * SettlementRpc and NewPurchaseRpc types as OrderInfoModel's settlement and newPurchase but go
 * through a different service interface.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OneKeyOrderService;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;

import io.reactivex.Single;

import java.util.Map;

public class OneKeyModel {
    public Single<Feed<SettlementRpc>> settlementOneKey(Map<String, String> params) {
        return HttpRequest.create(OneKeyOrderService.class).settlementOneKey(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<NewPurchaseRpc>> oneKeyOrderCreate(Map<String, String> params) {
        return HttpRequest.create(OneKeyOrderService.class).oneKeyOrderCreate(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
