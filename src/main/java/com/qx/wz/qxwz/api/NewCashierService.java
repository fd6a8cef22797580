/*
 * Retrofit contract for the cashier flow. Each method binds one relative path to a call that sends
 * the caller's map when subscribed, then emits one parsed Feed or an error. GET methods put the
 * map entries into the query string, and POST methods marked FormUrlEncoded send them as a form
 * body. The interface holds no state, so any order between calls is up to the callers.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.CasherActivityBean;
import com.qx.wz.qxwz.bean.alipay.ExclusiveAccountRpc;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.AliPayInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.FaccTokenRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiPrepayRpc;
import com.qx.wz.qxwz.bean.newcashier.ImgCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.MineDataRpc;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;
import com.qx.wz.qxwz.bean.newcashier.PaymentRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.TokenRpc;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.VerifyConfigRpc;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface NewCashierService {

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw IllegalArgumentException
     * while it builds the request.
     */
    @GET("rest4app/v1/cms/info/detail/cashier.rpc")
    Single<Feed<CashierInfoRpc>> cashierInfo(@QueryMap Map<String, String> map);

    /**
     * Uses the same path and Feed<String> result as valid in PayWayService.
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v2/valid.rpc")
    Single<Feed<String>> valid(@FieldMap Map<String, String> map);

    /**
     * Uses the same path and CasherActivityBean result as casherActivity in PayWayService.
     */
    @FormUrlEncoded
    @POST("sso/casher/v1/activity.rpc")
    Single<Feed<CasherActivityBean>> casherActivity(@FieldMap Map<String, String> map);

    /**
     * The data is parsed as a list of PayTypeRpc rather than a single bean.
     */
    @GET("sso/cashier/v1/queryPaymentMethodList.rpc")
    Single<Feed<List<PayTypeRpc>>> payType(@QueryMap Map<String, String> map);

    /**
     * The Feed is left raw, so the payload is not bound to any bean and callers can rely only on
     * the fields of Feed itself.
     */
    @FormUrlEncoded
    @POST("sso/cashier/v1/transferPay")
    Single<Feed> transferPay(@FieldMap Map<String, String> map);

    @GET("sso/cashier/v1/payInfo")
    Single<Feed<PaymentRpc>> payInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sso/cashier/v1/aliPayInfo")
    Single<Feed<AliPayInfoRpc>> aliPayInfo(@FieldMap Map<String, String> map);

    @GET("sso/cashier/v1/queryHuaBeiInfoList.rpc")
    Single<Feed<List<HuaBeiInfoRpc>>> huabeiInfoList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sso/cashier/v1/huabeiPrepay.rpc")
    Single<Feed<HuaBeiPrepayRpc>> huabeiPrepay(@FieldMap Map<String, String> map);

    /**
     * The Feed is raw here too, so any data in the reply stays unbound.
     */
    @FormUrlEncoded
    @POST("sso/v1/facc/balance/pay.rpc")
    Single<Feed> faccBalancePay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sso/cashier/v1/prepayment/balance.rpc")
    Single<Feed<FaccTokenRpc>> faccToken(@FieldMap Map<String, String> map);

    @GET("sso/v1/facc/balance/transferInfo")
    Single<Feed<TransferInfoRpc>> transferInfoByCode(@QueryMap Map<String, String> map);

    @GET("sso/v1/facc/balance/info.rpc")
    Single<Feed<AccountBalanceInfoRpc>> accountBalanceInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sso/member/v4/center.rpc")
    Single<Feed<MineDataRpc>> centerInfo(@FieldMap Map<String, String> map);

    /**************************** 充值 ****************************/
    @FormUrlEncoded
    @POST("member4app/v1/member/captcha/sso/send.rpc")
    Single<Feed<SmsCaptchaRpc>> smsCaptcha(@FieldMap Map<String, String> map);

    /**
     * Unlike smsCaptcha just above it, this captcha call is a GET, so the map goes into the query
     * string instead of a form body.
     */
    @GET("member4app/v1/member/captcha/imgCaptcha4Base64")
    Single<Feed<ImgCaptchaRpc>> imgCaptcha(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sso/cashier/v1/recharge/new")
    Single<Feed<TokenRpc>> rechargeNewToken(@FieldMap Map<String, String> map);

    /**
     * Returns the same TokenRpc shape as rechargeNewToken, but through query parameters on a GET
     * path; getTokenByOrder below differs only in its path.
     */
    @GET("sso/cashier/v1/getTokenByRecharge.rpc")
    Single<Feed<TokenRpc>> getTokenByRecharge(@QueryMap Map<String, String> map);

    @GET("sso/cashier/v1/getTokenByOrder.rpc")
    Single<Feed<TokenRpc>> getTokenByOrder(@QueryMap Map<String, String> map);

    /**
     * Reads from the getPayeeInfo path and binds the reply to ExclusiveAccountRpc.
     */
    @GET("sso/cashier/v1/getPayeeInfo.rpc")
    Single<Feed<ExclusiveAccountRpc>> transferInfobyToken(@QueryMap Map<String, String> map);

    /**
     * The configKey parameter is fixed in the path, and Retrofit appends the map entries after it.
     * A map that also holds configKey therefore sends that key twice.
     */
    @GET("rest4app/v1/config/item.rpc?configKey=register_audit_captcha_type")
    Single<Feed<VerifyConfigRpc>> verifyConfig(@QueryMap Map<String, String> map);
}
