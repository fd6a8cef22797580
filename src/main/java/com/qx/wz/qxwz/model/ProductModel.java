/*
 * Passes the caller's map to ProductService.getProductCount through HttpRequest.create and returns
 * the bare ProductCount Single after the RxJavaUtil.getSingleMainThread() transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ProductService;
import com.qx.wz.qxwz.bean.ProductCount;

import io.reactivex.Single;

import java.util.Map;

public class ProductModel {
    public Single<ProductCount> getProductCount(Map<String,String> params){
        return HttpRequest.create(ProductService.class)
                .getProductCount(params)
                .compose(RxJavaUtil.getSingleMainThread());

    }
}
