/*
 * Reads rebate orders and rebate bill orders from PartnerRebateOrderService. Both methods forward
 * the params map, build a new service proxy per call, and compose the RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PartnerRebateOrderService;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.RebateOrderRpc;

import io.reactivex.Single;

import java.util.Map;

public class PartnerRebateOrderModel {

    /**
     * Returns RebateOrderRpc, while getPartnerRebateBillOrder on the same service returns
     * BillListBean.
     */
    public Single<Feed<RebateOrderRpc>> getPartnerRebateOrder(Map<String, String> params){
        return HttpRequest.create(PartnerRebateOrderService.class).getPartnerRebateOrder(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     *  我的返点单
     */
    public Single<Feed<BillListBean>> getPartnerRebateBillOrder(Map<String, String> params){
        return HttpRequest.create(PartnerRebateOrderService.class).getPartnerRebateBillOrder(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
