/*
 * Makes the product-page calls on ProductIdService: product info, cart count, rating and adding to
 * the cart. Each method creates the service with HttpRequest.create on every call, forwards params
 * untouched and composes RxJavaUtil.getSingleMainThread, so the four calls are independent and
 * need no set order.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ProductIdService;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.ShopCartCount;

import io.reactivex.Single;

import java.util.Map;

public class ShopModel {

    public Single<Feed<ProductId>> getProductInfo(Map<String, String> params) {
        return HttpRequest.create(ProductIdService.class)
                .getProductId(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ShopCartCount>> getCartCount(Map<String, String> params) {
        return HttpRequest.create(ProductIdService.class)
                .getCartCount(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The rating call is typed as Feed<NeedPay>, and the service method it invokes is rating.
     */
    public Single<Feed<NeedPay>> getRating(Map<String, String> params) {
        return HttpRequest.create(ProductIdService.class)
                .rating(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> addShopCart(Map<String, String> params) {
        return HttpRequest.create(ProductIdService.class)
                .add(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
