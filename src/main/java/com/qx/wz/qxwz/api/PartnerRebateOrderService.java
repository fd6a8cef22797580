/*
 * Two GET calls under the amb path. One lists rebate orders as RebateOrderRpc and the other lists
 * rebate bills as BillListBean, and both put the caller's map into the query string.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.RebateOrderRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PartnerRebateOrderService {

    /**
     * 优惠码返点查询
     */
    @GET("rest4app/sso/v1/amb/orders.rpc")
    Single<Feed<RebateOrderRpc>> getPartnerRebateOrder(@QueryMap Map<String, String> map);

    /**
     * 返点列表查询
     */
    @GET("rest4app/sso/v1/amb/bill/list")
    Single<Feed<BillListBean>> getPartnerRebateBillOrder(@QueryMap Map<String, String> map);
}
