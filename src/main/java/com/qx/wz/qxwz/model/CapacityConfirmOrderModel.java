/*
 * Backs the capacity order confirmation page through CapacityConfirmOrderService: settlement
 * details, placing a new purchase and customer info. Each method creates the proxy with
 * HttpRequest, forwards the caller's map and composes a Feed-wrapped Single with
 * RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CapacityConfirmOrderService;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.CreatCapacityOrderBean;
import com.qx.wz.qxwz.bean.InfoRpc;

import io.reactivex.Single;

import java.util.Map;

public class CapacityConfirmOrderModel {

    /**
     * 结算信息
     *
     * @param param
     * @return
     */
    public Single<Feed<CapacitySettlementBean>> settlement(Map<String, String> param) {
        return HttpRequest.create(CapacityConfirmOrderService.class)
                .settlement(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    /**
     * 新购
     *
     * @param param
     * @return
     */
    public Single<Feed<CreatCapacityOrderBean>> newPurchase(Map<String, String> param) {
        // Returns a CreatCapacityOrderBean describing the created order; this model does not pass
        // settlement results into it, so callers must put whatever is needed into the map.
        return HttpRequest.create(CapacityConfirmOrderService.class)
                .newPurchase(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    /**
     * 获取客户详细信息
     *
     * @param param
     * @return
     */
    public Single<Feed<InfoRpc>> info(Map<String, String> param) {
        return HttpRequest.create(CapacityConfirmOrderService.class)
                .info(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }


}
