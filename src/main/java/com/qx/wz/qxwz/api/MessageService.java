/*
 * Declares one form POST that fetches message template types, sent as url-encoded fields and
 * returned as a Single of the Feed.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {
    /**
     * 消息模板类型
     */
    @FormUrlEncoded
    @POST("sso/message/templateType.rpc")
    Single<Feed<TemplateTypeRpc>> getTemplateType(@FieldMap Map<String, String> requestMap);
}
