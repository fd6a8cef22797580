package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RedeemService;
import com.qx.wz.qxwz.bean.Redeem;

import io.reactivex.Single;

import java.util.Map;

/**
 * Forwards the caller's map to RedeemService.redeemVerify through HttpRequest.create and returns
 * the Feed of Redeem after the RxJavaUtil.getSingleMainThread() transformer.
 */
public class RedeemModel {
    public Single<Feed<Redeem>> redeemVerify(Map<String,String> params){
        return HttpRequest.create(RedeemService.class)
                .redeemVerify(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
