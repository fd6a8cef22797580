/*
 * Retrofit call that loads the member-centre data as MineData, posting the caller's map as form
 * fields under the sso prefix.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.MineData;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScySettingService {
    @FormUrlEncoded
    @POST("sso/member/v4/center.rpc")
    Single<Feed<MineData>> getSycInfo(@FieldMap Map<String, String> pMap);
}
