/*
 * Retrofit call that fetches the Q&A list by posting the caller's map as form fields and emitting
 * one Feed of QaBean.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.QaBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QaService {
    @FormUrlEncoded
    @POST("v1/qas.rpc")
    Single<Feed<QaBean>> getQaList(@FieldMap Map<String, String> pMap);
}
