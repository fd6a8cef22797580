/*
 * Serves the search requests of DryGoodsService for hot keys, dry-goods results and
 * product-service results, each as a Single of Feed. The caller's map is passed through unchanged
 * and the shared RxJavaUtil transformer is applied.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.DryGoodsService;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;

import io.reactivex.Single;

import java.util.Map;

public class DryGoodsModel {

    public Single<Feed<HotKey>> getHotKeys(Map<String, String> params) {
        return HttpRequest.create(DryGoodsService.class).getHotKeys(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<DryGoodSearchBean>> getDryGoodList(Map<String, String> map){
        return HttpRequest.create(DryGoodsService.class).getDryGoodList(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ProductServiceSearchBean>> getProductServiceList(Map<String, String> map){
        return HttpRequest.create(DryGoodsService.class).getProductServiceList(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Calls the same getDryGoodList service method as getDryGoodList, so associative suggestions
     * and full results differ only by the parameters the caller puts in the map.
     */
    public Single<Feed<DryGoodSearchBean>> getAssociativeKeys(Map<String, String> map){
        return HttpRequest.create(DryGoodsService.class).getDryGoodList(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Likewise reuses getProductServiceList, so only the caller's map distinguishes it from the
     * full product-service search.
     */
    public Single<Feed<ProductServiceSearchBean>> getAssociativeKeysService(Map<String, String> map){
        return HttpRequest.create(DryGoodsService.class).getProductServiceList(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
