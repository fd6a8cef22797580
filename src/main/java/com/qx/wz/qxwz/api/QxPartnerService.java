/*
 * Declares the partner-programme Retrofit calls: the referral and reward GETs send the map as URL
 * query parameters, and the apply call posts it as form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.PartnerRewardBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths resolve relative to the base URL, so the two GETs live under the rest4app prefix while the
 * apply call sits directly under sso.
 */
public interface QxPartnerService {
    /**
     * 合作伙伴 推荐
     * @param pMap
     * @return
     */
    @GET("rest4app/sso/v1/amb/referral.rpc")
    Single<Feed<PartnerReferralBean>> getPartnerReferral(@QueryMap Map<String ,String> pMap);
    /**
     * qx合作伙伴 > 奖励结算
     * @param pMap
     * @return
     */
    @GET("rest4app/sso/v1/amb/reward.rpc")
    Single<Feed<PartnerRewardBean>> getPartnerReward(@QueryMap Map<String ,String> pMap);

    /**
     * 成为当前城市合作伙伴
     * @param pMap
     * @return
     */
    @FormUrlEncoded
    @POST("sso/v1/amb/apply.rpc")
    Single<Feed<String>> openAmbassador(@FieldMap Map<String, String> pMap);
}
