/*
 * One GET call for partner home page data. The map entries go into the query string and the result
 * binds to PartnerMainRpc.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.PartnerMainRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PartnerMainService {

    /**
     * 合作伙伴主页信息
     */
    @GET("member4app/sso/v1/member/amb/center.rpc")
    Single<Feed<PartnerMainRpc>> getPartnerMain(@QueryMap Map<String, String> map);
}
