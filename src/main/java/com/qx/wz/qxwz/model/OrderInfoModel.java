/*
 * Exposes settlement, newPurchase and info on OrderInfoService. Each method creates its own
 * service proxy, passes the params map through, and composes the transformer from
 * RxJavaUtil.getSingleMainThread(); the class holds no state.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.OrderInfoService;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;

import io.reactivex.Single;

import java.util.Map;

public class OrderInfoModel {
    public Single<Feed<SettlementRpc>> settlement(Map<String, String> params){
        return HttpRequest.create(OrderInfoService.class).settlement(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Returns NewPurchaseRpc, the same type that OneKeyModel.oneKeyOrderCreate gives, but from a
     * different service.
     */
    public Single<Feed<NewPurchaseRpc>> newPurchase(Map<String, String> params){
        return HttpRequest.create(OrderInfoService.class).newPurchase(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<InfoRpc>> info(Map<String, String> params){
        return HttpRequest.create(OrderInfoService.class).info(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
