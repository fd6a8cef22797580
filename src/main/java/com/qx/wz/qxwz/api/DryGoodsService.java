/*
 * Declares the Retrofit form POSTs behind search: hot keywords, associative keywords, material
 * results and product or service results. Each sends the params map as url-encoded fields and
 * returns a Single of the Feed with its own payload type.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AssociativeKey;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DryGoodsService {
    @FormUrlEncoded
    @POST("search/v1/hotKeys.rpc")
    Single<Feed<HotKey>> getHotKeys(@FieldMap Map<String,String> params);

    /**
     * Each subscription sends a new request; nothing here caches or debounces results.
     */
    @FormUrlEncoded
    @POST("search/v1/associativeKeys.rpc")
    Single<Feed<AssociativeKey>> getAssociativeKeys(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("search/v1/materialSearch.rpc")
    Single<Feed<DryGoodSearchBean>> getDryGoodList(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("search/v1/productSearch.rpc")
    Single<Feed<ProductServiceSearchBean>>getProductServiceList(@FieldMap Map<String,String> params);
}
