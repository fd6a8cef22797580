/*
 * Product detail page calls, all form-encoded POSTs: the detail bean, package price, cart count,
 * package goods text, a SKU trial check, adding to the cart and share info. getProductsPrice
 * parses its reply into PriceInfoData nested in ProductsDetailRpc rather than into a bean of its
 * own. The check and add calls carry only a string payload.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ProductCarCount;
import com.qx.wz.qxwz.bean.ProductGoodsInfo;
import com.qx.wz.qxwz.bean.ProductsDetailRpc;
import com.qx.wz.qxwz.bean.ShareInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductsDetailService {

    /**
     * 获取产品详情
     */
    @FormUrlEncoded
    @POST("v2/products/detail.rpc")
    Single<Feed<ProductsDetailRpc>> getProductsDetail(@FieldMap Map<String, String> map);

    /**
     * 获取产品包价格
     */
    @FormUrlEncoded
    @POST("v1/products/price.rpc")
    Single<Feed<ProductsDetailRpc.PriceInfoData>> getProductsPrice(@FieldMap Map<String, String> map);

    /**
     * 获取购物车数量
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/count.rpc")
    Single<Feed<ProductCarCount>> getShopCarCount(@FieldMap Map<String, String> map);

    /**
     * 产品包简介详情
     */
    @FormUrlEncoded
    @POST("v1/package/goods.rpc")
    Single<Feed<ProductGoodsInfo>> getProductGoodsInfo(@FieldMap Map<String, String> map);

    /**
     * 检查sku是否支持试用
     */
    @FormUrlEncoded
    @POST("v1/sku/validate.rpc")
    Single<Feed<String>> checkSku(@FieldMap Map<String, String> map);

    /**
     * Uses the same cart add path and Feed<String> result as add in ProductIdService.
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/add.rpc")
    Single<Feed<String>> addCart(@FieldMap Map<String, String> map);

    /**
     * Fetches share info by form POST and binds it to ShareInfo. Each subscription sends a fresh
     * request.
     */
    @FormUrlEncoded
    @POST("v1/products/share/info.rpc")
    Single<Feed<ShareInfo>> getShareInfo(@FieldMap Map<String, String> map);


}
