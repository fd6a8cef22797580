/*
 * Form-encoded POST calls for a new purchase, its settlement and descriptive wording text, each
 * emitting a single Feed. newPurchase and settlement share their result types with the one-key
 * calls in OneKeyOrderService, but they post to paths without oneKey.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderInfoService {
    /**
     * 新购
     */
    @FormUrlEncoded
    @POST("sso/orderCreate/v3/newPurchase.rpc")
    Single<Feed<NewPurchaseRpc>> newPurchase(@FieldMap Map<String, String> map);

    /**
     * 结算
     */
    @FormUrlEncoded
    @POST("sso/settlement/v3.rpc")
    Single<Feed<SettlementRpc>> settlement(@FieldMap Map<String, String> map);

    /**
     * 说明文案
     */
    @FormUrlEncoded
    @POST("words/info.rpc")
    Single<Feed<InfoRpc>> info(@FieldMap Map<String, String> map);
}
