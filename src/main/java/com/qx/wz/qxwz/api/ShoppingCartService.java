/*
 * Declares the shopping-cart Retrofit calls: listing, changing a quantity, deleting and settling.
 * Each posts the caller's map as form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShoppingCartService {

    @FormUrlEncoded
    @POST("sso/cart/v3/list.rpc")
    Single<Feed<ShoppingCartRpc>> shoppingCart(@FieldMap Map<String, String> pMap);

    /**
     * Raw Feed: the payload type is unchecked, and the delete call below is declared the same way.
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/num.rpc")
    Single<Feed> updateNum(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("sso/cart/v2/delete.rpc")
    Single<Feed> deleteCart(@FieldMap Map<String, String> pMap);

    /**
     * Accepts Object values, which Retrofit converts to strings before form-encoding them.
     */
    @FormUrlEncoded
    @POST("sso/settlement/v3.rpc")
    Single<Feed<SettlementRpc>> settlement(@FieldMap Map<String, Object> pMap);
}
