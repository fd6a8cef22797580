/*
 * Declares Retrofit GET calls for CMS detail pages, an exclusive home page and solution data. Each
 * sends the caller's map as URL query parameters.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.ExclusiveBean;
import com.qx.wz.qxwz.bean.SolutionBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SolutionService {

    @GET("rest4app/v1/cms/info/detail/common.rpc")
    Single<Feed<ExclusiveBean>> getExclusiveHomeData(@QueryMap Map<String, String> pMap);

    @GET("rest4app/v1/cms/info/detail/solution.rpc")
    Single<Feed<SolutionBean>> getSolutionHomeData(@QueryMap Map<String, String> pMap);

    /**
     * Shares the path and response type with getSolutionHomeData, so only the parameters the
     * caller passes tell the two requests apart.
     */
    @GET("rest4app/v1/cms/info/detail/solution.rpc")
    Single<Feed<SolutionBean>> getSolutionListData(@QueryMap Map<String, String> pMap);
}
