/*
 * Declares Retrofit calls that list redeem entries and fetch tip text, both posting the caller's
 * map as form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.RedeemTipsBean;
import com.qx.wz.qxwz.bean.RedeemsBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedeemsService {
    @FormUrlEncoded
    @POST("sso/redeem/v2/list.rpc")
    Single<Feed<RedeemsBean>> getRedeemsList(@FieldMap Map<String, String> pMap);

    /**
     * The tips path sits outside the sso prefix that the list call uses.
     */
    @FormUrlEncoded
    @POST("words/info.rpc")
    Single<Feed<RedeemTipsBean>> getRedeemTips(@FieldMap Map<String, String> pMap);

}
