package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * All paths here are relative, so Retrofit resolves each of them against the base URL,
 * including any path the base URL carries.
 */
public interface AuthService {
    // 获取认证数据
    @FormUrlEncoded
    @POST("sso/member/check/info.rpc")
    Single<Feed<AuthData>> getAuthInfo(@FieldMap Map<String, String> map);

    // 取消认证请求
    @FormUrlEncoded
    @POST("sso/audit/cancel.rpc")
    Single<Feed<Boolean>> cancelAuth(@FieldMap Map<String, String> map);

    // 第三方请求支付宝认证
    @FormUrlEncoded
    @POST("member4app/sso/v1/member/cert/third/request/alipay")
    Single<Feed<String>> thirdRequestAlipay(@FieldMap Map<String, String> map);

    // 获取修改认证信息
    @GET("member4app/v1/member/audit/biz/info")
    Single<Feed<AuditBizInfo>> getAuditBizInfo(@QueryMap Map<String, String> map);

    // 取消企业认证信息修改
    @FormUrlEncoded
    @POST("member4app/v1/member/company/cancel.rpc")
    Single<Feed<String>> cancelChangeAuth(@FieldMap Map<String, String> map);
}
