package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.MessageListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息中心列表
 */
public interface MessageListService {
    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("sso/message/list.rpc")
    Single<Feed<MessageListRpc>> getMessageList(@FieldMap Map<String, String> requestMap);

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("sso/message/read.rpc")
    Single<Feed<Object>> readMessage(@FieldMap Map<String, String> requestMap);
}
