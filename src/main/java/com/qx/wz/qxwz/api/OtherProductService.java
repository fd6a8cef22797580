/*
 * A single form-encoded POST that fetches the service list from the unsale path, parsed as
 * ServiceBeanRpcV2 inside a Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ServiceBeanRpcV2;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OtherProductService {

    /**
     * 获取其它服务
     */
    @FormUrlEncoded
    @POST("unsale/v1/list.rpc")
    Single<Feed<ServiceBeanRpcV2>> getOtherProductList(@FieldMap Map<String, String> map);
}
