/*
 * Retrofit call that validates a redeem code for batch renewal, posting the caller's map as form
 * fields and emitting a Feed of Redeem.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Redeem;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedeemService {

    @FormUrlEncoded
    @POST("sso/orderCreate/v1/batchRenew/redeemValidate.rpc")
    Single<Feed<Redeem>> redeemVerify(@FieldMap Map<String, String> pMap);
}
