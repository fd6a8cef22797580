/*
 * Order payment calls, all form-encoded POSTs: balance payment, bank payment with a separate SMS
 * step, corporate transfer info and its status, a payment signature request, and lookups for
 * activities, payment options and balance. Each method sends the caller's map as form fields and
 * emits one Feed or an error. valid and casherActivity post to the same paths as the methods with
 * those names in NewCashierService.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AliRpc;
import com.qx.wz.qxwz.bean.BalanceInfoBean;
import com.qx.wz.qxwz.bean.BalancePayBean;
import com.qx.wz.qxwz.bean.BankRpc;
import com.qx.wz.qxwz.bean.CasherActivityBean;
import com.qx.wz.qxwz.bean.PayDataBean;
import com.qx.wz.qxwz.bean.PersonalBankInfoBean;
import com.qx.wz.qxwz.bean.PersonalPayStatusBean;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayWayService {

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v1/balance.rpc")
    Single<Feed<BalancePayBean>> balance(@FieldMap Map<String, String> map);

    /**
     * 快钱
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v3/bank/sms.rpc")
    Single<Feed<String>> bankPaySms(@FieldMap Map<String, String> map);

    /**
     * Posts to the bank path without the sms suffix and returns BankRpc. bankPaySms above returns
     * only a string, though both share the v3 bank prefix.
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v3/bank.rpc")
    Single<Feed<BankRpc>> bankPayInfo(@FieldMap Map<String, String> map);

    /**
     * 检查订单状态
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v1/personalBankStatus.rpc")
    Single<Feed<PersonalPayStatusBean>> queryPayStatus(@FieldMap Map<String, String> map);

    /**
     * 对公支付信息
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v1/personalBankInfo.rpc")
    Single<Feed<PersonalBankInfoBean>> personalBankInfo(@FieldMap Map<String, String> map);

    /**
     * 获取支付宝支付签名
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v3/ali.rpc")
    Single<Feed<PayDataBean>> aliPay(@FieldMap Map<String, String> map);

    /**
     * Uses the v1 alipayInfo path and returns AliRpc. It is separate from aliPay, which posts to a
     * v3 path and returns PayDataBean.
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v1/alipayInfo.rpc")
    Single<Feed<AliRpc>> aliPayInfo(@FieldMap Map<String, String> map);

    /**
     * 获取支付状态
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v2/valid.rpc")
    Single<Feed<String>> valid(@FieldMap Map<String, String> map);

    /**
     * 获取活动信息
     */
    @FormUrlEncoded
    @POST("sso/casher/v1/activity.rpc")
    Single<Feed<CasherActivityBean>> casherActivity(@FieldMap Map<String, String> map);

    /**
     * 新的支付方式
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v2/all.rpc")
    Single<Feed<List<AllRpc>>> allPay(@FieldMap Map<String, String> map);

    /**
     * 获取余额信息
     */
    @FormUrlEncoded
    @POST("sso/orderPay/v1/balanceInfo.rpc")
    Single<Feed<BalanceInfoBean>> balanceInfo(@FieldMap Map<String, String> map);
}
