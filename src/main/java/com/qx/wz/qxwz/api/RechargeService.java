/*
 * Declares the recharge Retrofit calls: transfer info by code, one recharge's detail and the
 * record list. All are GETs, so every map entry becomes a URL query parameter.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The transferInfo path lacks the .rpc suffix that the other two paths carry.
 */
public interface RechargeService {
    /**
     * 获取转账信息
     * @param pMap
     * @return
     */
    @GET("sso/v1/facc/balance/transferInfo")
    Single<Feed<TransferInfoRpc>> transferInfoByCode(@QueryMap Map<String, String> pMap);
    /**
     * 首页--充值 根据备注码列出充值详情
     * @param pMap
     * @return
     */
    @GET("sso/v1/facc/recharge/detail.rpc")
    Single<Feed<RechargeDetailRpc>> getRechargeDetail(@QueryMap Map<String, String> pMap);

    /**
     * 首页-充值 列出充值记录
     * @param pMap
     * @return
     */
    @GET("sso/v1/facc/recharge/list.rpc")
    Single<Feed<RechargeRecordRpc>> getRechargeList(@QueryMap Map<String, String> pMap);
}
