/*
 * Routes recharge-record, recharge-detail and transfer-info requests to RechargeService through
 * HttpRequest.create and passes each through RxJavaUtil.getSingleMainThread(). The method names
 * here differ from the service methods they call, which is worth checking when tracing a request.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RechargeService;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;

import io.reactivex.Single;

import java.util.Map;

public class RechargeModel {

    /**
     * Calls the service's getRechargeList, not a method of the same name.
     */
    public Single<Feed<RechargeRecordRpc>> getRechargeRecordlist(Map<String,String> authMap){
        return HttpRequest.create(RechargeService.class)
                .getRechargeList(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Calls the service's getRechargeDetail.
     */
    public Single<Feed<RechargeDetailRpc>> getRechargeDetaillist(Map<String,String> authMap){
        return HttpRequest.create(RechargeService.class)
                .getRechargeDetail(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * Calls transferInfoByCode on the service and returns TransferInfoRpc from the newcashier bean
     * package.
     */
    public Single<Feed<TransferInfoRpc>> transferInfo(Map<String,String> authMap){
        return HttpRequest.create(RechargeService.class)
                .transferInfoByCode(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
