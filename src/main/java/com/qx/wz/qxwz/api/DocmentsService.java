/*
 * Declares two Retrofit GET endpoints that load document details, one on the distributor path and
 * one on the amb path, each with its own payload type; the caller's map becomes the query string
 * and each result is a Single of the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 资料Service
*/
public interface DocmentsService {

    @GET("rest4app/v1/cms/info/detail/distributor")
    Single<Feed<DistributorDocRpc>> getDistributorDoc(@QueryMap Map<String, String> requestMap);

    @GET("rest4app/v1/cms/info/detail/amb")
    Single<Feed<PartnerDocRpc>> getPartnerDoc(@QueryMap Map<String, String> requestMap);
}
