/*
 * Retrofit interface for service and device account data: listing services, reading account and
 * network parameters and client configuration, updating hardware attributes, resetting the access
 * password, and binding, unbinding or activating a device.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.NtripConfigRpc;
import com.qx.wz.qxwz.bean.RestPasswordRpc;
import com.qx.wz.qxwz.bean.ServiceDskRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Every method takes a QueryMap, so even the PUT calls carry their parameters only in the URL
 * query; each Single emits one Feed result or an error.
 */
public interface AccountListService {
   //查询服务信息列表
   @GET("appconsoleapi/v1/si")
    Single<Feed<ServiceListRpc>> getServiceList(@QueryMap Map<String,String> map);

    //查询账号基础信息
    @GET("appconsoleapi/v1/dsk")
    Single<Feed<ServiceDskRpc>> getServiceDsk(@QueryMap Map<String,String> map);

    //查询网络参数基础信息
    @GET("appconsoleapi/v1/ntrip")
    Single<Feed<ServiceDskRpc>> getServiceNtrip(@QueryMap Map<String,String> map);

    //更新硬件属性
    @PUT("appconsoleapi/v1/si/update")
    Single<Feed<String>> updateService(@QueryMap Map<String,String> map);

    //重置访问密码
    @PUT("appconsoleapi/v1/ntrip/password/reset")
    Single<Feed<RestPasswordRpc>> resetPassword(@QueryMap Map<String,String> map);


    //查询客户端配置
    @GET("appconsoleapi/v1/ntrip-config-tips")
    Single<Feed<NtripConfigRpc>> getNtripConfig(@QueryMap Map<String,String> map);


    //绑定设备
    @PUT("appconsoleapi/v1/dsk/bind")
    Single<Feed<String>> bindDsk(@QueryMap Map<String,String> map);

    //解绑设备
    @PUT("appconsoleapi/v1/dsk/unbind")
    Single<Feed<String>> unBindDsk(@QueryMap Map<String,String> map);

    //激活设备
    @PUT("appconsoleapi/v1/dsk/active")
    Single<Feed<String>> activeDsk(@QueryMap Map<String,String> map);


}
