package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.QxPartnerService;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.PartnerRewardBean;

import io.reactivex.Single;

import java.util.Map;

/**
 * Requests referral and reward data from QxPartnerService and sends the open request, each created
 * through HttpRequest.create and passed through RxJavaUtil.getSingleMainThread(), with results
 * wrapped in Feed. No fields are shared, so the calls are independent.
 */
public class QxPartnerModel {
    public Single<Feed<PartnerReferralBean>> getPartnerReferral(Map<String,String> authMap){
        return HttpRequest.create(QxPartnerService.class)
                .getPartnerReferral(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<PartnerRewardBean>> getPartnerReward(Map<String,String> authMap){
        return HttpRequest.create(QxPartnerService.class)
                .getPartnerReward(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }



    /**
     * Only a Feed of string comes back, so any new state after opening must be fetched again
     * through the other calls.
     */
    public Single<Feed<String>> openAmbassador(Map<String,String> authMap){
        return HttpRequest.create(QxPartnerService.class)
                .openAmbassador(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
