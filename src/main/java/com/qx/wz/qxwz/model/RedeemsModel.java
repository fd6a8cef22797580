package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.RedeemsService;
import com.qx.wz.qxwz.bean.RedeemTipsBean;
import com.qx.wz.qxwz.bean.RedeemsBean;

import io.reactivex.Single;

import java.util.Map;

/**
 * Fetches the redeem list and the redeem tips from RedeemsService, each created through
 * HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with results wrapped in
 * Feed.
 */
public class RedeemsModel {
    public Single<Feed<RedeemsBean>> getRedeemsList(Map<String,String> params){
        return HttpRequest.create(RedeemsService.class)
                .getRedeemsList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The tips come in their own RedeemTipsBean and are independent of the list call.
     */
    public Single<Feed<RedeemTipsBean>> getRedeemTips(Map<String,String> params){
        return HttpRequest.create(RedeemsService.class)
                .getRedeemTips(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
