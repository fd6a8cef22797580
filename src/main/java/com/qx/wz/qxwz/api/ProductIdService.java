/*
 * Cart-related form-encoded POSTs: looking up a product id, adding to the cart, counting cart
 * items and pricing a selection. add shares its path with addCart in ProductsDetailService.
 * getCartCount shares its path with the count calls in ProductService and ProductsDetailService,
 * but each of these binds the same reply to a different bean.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.ShopCartCount;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductIdService {

    /**
     * 获取产品id
     */
    @FormUrlEncoded
    @POST("goods/v4/productId.rpc")
    Single<Feed<ProductId>> getProductId(@FieldMap Map<String, String> map);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/add.rpc")
    Single<Feed<String>> add(@FieldMap Map<String, String> map);

    /**
     * 获取购物车数量
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/count.rpc")
    Single<Feed<ShopCartCount>> getCartCount(@FieldMap Map<String, String> map);

    /**
     * 购物车计费
     */
    @FormUrlEncoded
    @POST("goods/v3/rating.rpc")
    Single<Feed<NeedPay>> rating(@FieldMap Map<String, String> map);
}
