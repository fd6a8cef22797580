/*
 * One form-encoded POST to the cart count path that parses the reply as ProductCount. Other
 * interfaces bind the same path to other count beans.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ProductCount;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductService {

    /**
     * 获取购物车数量
     */
    @FormUrlEncoded
    @POST("sso/cart/v3/count.rpc")
    Single<Feed<ProductCount>> getProductCount(@FieldMap Map<String, String> map);
}
