package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ScanService {

    /**
     * 扫码授权
     * @param token 登录token, sent in the URL
     * @param map   参数 (content, type, uuid)
     */
    @FormUrlEncoded
    @POST("sso/scan/v1/auth.rpc")
    Single<Feed<Object>> auth(@Query("token") String token, @FieldMap Map<String, String> map);
}
