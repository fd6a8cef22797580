/*
 * Trial-order calls. submit posts a trial order, while infoV3 and infoV4 post to the v3 and v4
 * info paths. Both info calls parse into the same OrderTry bean, so the version is chosen by which
 * method is called, not by the result type.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.qxwz.bean.SubmitRpc;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderTryService {

    /**
     * 下单试用
     */
    @FormUrlEncoded
    @POST("sso/orderTry/v2/submit.rpc")
    Single<Feed<SubmitRpc>> submit(@FieldMap Map<String, String> map);

    /**
     * 探针　旧版
     */
    @FormUrlEncoded
    @POST("sso/orderTry/v3/info.rpc")
    Single<Feed<OrderTry>> infoV3(@FieldMap Map<String, String> map);

    /**
     *　探针　新版
     */
    @FormUrlEncoded
    @POST("sso/orderTry/v4/info.rpc")
    Single<Feed<OrderTry>> infoV4(@FieldMap Map<String, String> map);
}
