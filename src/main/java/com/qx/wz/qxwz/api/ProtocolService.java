/*
 * Retrofit interface for the privacy protocol. One form-encoded POST fetches its details as a
 * ProtocolRpc, and another confirms it with an untyped Object in the Feed. Both calls return
 * RxJava Singles.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProtocolService {

    /**
     * 隐私协议详情 (version and content)
     */
    @FormUrlEncoded
    @POST("protocol/v1/detail.rpc")
    Single<Feed<ProtocolRpc>> protocolDetail(@FieldMap Map<String, String> map);

    /**
     * 协议确认
     */
    @FormUrlEncoded
    @POST("protocol/v1/confirm.rpc")
    Single<Feed<Object>> protocolConfirm(@FieldMap Map<String, String> map);
}
