/*
 * Groups product-detail requests on ProductsDetailService, each created through HttpRequest.create
 * and passed through RxJavaUtil.getSingleMainThread() before it is returned. The results are bare
 * beans or strings rather than Feed wrappers. getShareInfo is the one method that also applies a
 * second transformer. No state is kept, so the detail, price, cart and sku calls can be issued in
 * any order the caller needs.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ProductsDetailService;
import com.qx.wz.qxwz.bean.ProductCarCount;
import com.qx.wz.qxwz.bean.ProductGoodsInfo;
import com.qx.wz.qxwz.bean.ProductsDetailRpc;
import com.qx.wz.qxwz.bean.ShareInfo;

import io.reactivex.Single;

import java.util.Map;

public class ProductsDetailModel {
    public Single<ProductsDetailRpc> getProductsDetail(Map<String,String> ps){
        return HttpRequest.create(ProductsDetailService.class)
                .getProductsDetail(ps)
                .compose(RxJavaUtil.getSingleMainThread());

    }
    //根据sku skuValId获取规格
    public Single<ProductsDetailRpc.PriceInfoData> getProductsPrice(Map<String,String> ps){
        // The result is the nested PriceInfoData type of ProductsDetailRpc, not the whole detail
        // object that getProductsDetail returns.
        return HttpRequest.create(ProductsDetailService.class)
                .getProductsPrice(ps)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    /**
     * Both addCart and checkSku hand back a raw string, and interpreting it is left to the caller.
     */
    public Single<String> addCart(Map<String,String> ps){
        return HttpRequest.create(ProductsDetailService.class)
                .addCart(ps)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    public Single<String> checkSku(Map<String,String> ps){
        return HttpRequest.create(ProductsDetailService.class)
                .checkSku(ps)
                .compose(RxJavaUtil.getSingleMainThread());

    }
    public Single<ProductGoodsInfo> getProductGoodsInfo(Map<String, String> parameters){
        return HttpRequest.create(ProductsDetailService.class)
                .getProductGoodsInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The count arrives as a ProductCarCount bean, distinct from the ProductCount that
     * ProductModel returns.
     */
    public Single<ProductCarCount> getShopCarCount(Map<String, String> parameters) {
        return HttpRequest.create(ProductsDetailService.class)
                .getShopCarCount(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<ShareInfo> getShareInfo(Map<String, String> parameters) {
        // RxJavaUtil.getSingleFeedTransformer() runs after the main-thread transformer, and the
        // chain's final type must come out as Single<ShareInfo>. If the service's return type
        // changes, check that both transformers still line up.
        return HttpRequest.create(ProductsDetailService.class)
                .getShareInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread())
                .compose(RxJavaUtil.getSingleFeedTransformer());
    }
}
