package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BootAdvertiseService {

    /**
     * 启动页广告
     * @param map 参数, with cms naming the banner config to read
     */
    @FormUrlEncoded
    @POST("boot/v1/advertise.rpc")
    Single<Feed<BootAdvertiseRpc>> getAdvertise(@FieldMap Map<String, String> map);
}
