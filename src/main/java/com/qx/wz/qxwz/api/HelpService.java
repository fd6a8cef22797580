/*
 * Declares the help center's two form POSTs, one for videos and one for materials. Each sends the
 * map as url-encoded fields and returns a Single of the Feed with its own payload type.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.DryGoodsHelpBean;
import com.qx.wz.qxwz.bean.HelpCenterBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HelpService {
    /**
     * 视频列表
     */
    @FormUrlEncoded
    @POST("help/v1/videos.rpc")
    Single<Feed<HelpCenterBean>> getVideosList(@FieldMap Map<String, String> requestMap);

    /**
     * 干货列表
     */
    @FormUrlEncoded
    @POST("help/v1/materials.rpc")
    Single<Feed<DryGoodsHelpBean>> getGoodsList(@FieldMap Map<String, String> requestMap);

}
