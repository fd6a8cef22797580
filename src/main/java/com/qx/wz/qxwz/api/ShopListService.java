/*
 * Declares the cart Retrofit calls for the item count, deleting items and listing. All three post
 * form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CountRpc;
import com.qx.wz.qxwz.bean.ListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopListService {
    @FormUrlEncoded
    @POST("sso/cart/v3/count.rpc")
    Single<Feed<CountRpc>> count(@FieldMap Map<String, String> pMap);

    @FormUrlEncoded
    @POST("sso/cart/v2/delete.rpc")
    Single<Feed<String>> delete(@FieldMap Map<String, String> pMap);

    /**
     * Uses the same path as ShoppingCartService.shoppingCart but is parsed into ListRpc, so both
     * response types read the same server JSON.
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/list.rpc")
    Single<Feed<ListRpc>> list(@FieldMap Map<String, String> pMap);

}
