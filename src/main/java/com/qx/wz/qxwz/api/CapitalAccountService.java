/*
 * Retrofit interface for the capital account: recharge and frozen-fund statements with their type
 * filters, a recharge request, rebate bill lists and details, invited-friend rebate orders, and
 * the available and frozen balances.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AccountBalanceBean;
import com.qx.wz.qxwz.bean.ApplayToRechargeBean;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.bean.FriendsCashback;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every call except applayToRecharge is a GET whose QueryMap entries become URL query parameters;
 * applayToRecharge is the one form-encoded POST. getTransactionType and getFrozenType share
 * TransactionTypeBean, and getCashbackBillsList and getFriendsCashbackList share FriendsCashback,
 * so each pair is read into the same bean type. Each Single emits one Feed result or an error.
 */
public interface CapitalAccountService {
    //用户充值明细列表
    @GET("sso/v1/facc/trans/list.rpc")
    Single<Feed<RechargeDetailBean>> getRechargeDetail(@QueryMap Map<String, String> map);

    //用户冻结账户列表
    @GET("sso/v1/facc/frozen/statement/list")
    Single<Feed<FrozenDetailBean>> getFrozenDetail(@QueryMap Map<String, String> map);

    //充值明细和冻结账户列表通用
    @GET("sso/v1/facc/trans/type.rpc")
    Single<Feed<TransactionTypeBean>> getTransactionType(@QueryMap Map<String, String> map);

    //冻结账户
    @GET("sso/v1/facc/frozen/usage")
    Single<Feed<TransactionTypeBean>> getFrozenType(@QueryMap Map<String, String> map);

    //申请充值
    @FormUrlEncoded
    @POST("sso/cashier/v1/recharge/new")
    Single<Feed<ApplayToRechargeBean>> applayToRecharge(@FieldMap Map<String, String> map);

    //查询返利账单列表
    @GET("rest4app/sso/v1/amb/bill/list")
    Single<Feed<FriendsCashback>> getCashbackBillsList(@QueryMap Map<String, String> map);

    //查询返利账单详情列表
    @GET("rest4app/sso/v1/amb/bill/detail.rpc")
    Single<Feed<CashbackBillDetail>> getCashbackBillsDetail(@QueryMap Map<String, String> map);

    //邀请返利订单
    @GET("rest4app/sso/v1/amb/affiliate/orders")
    Single<Feed<FriendsCashback>> getFriendsCashbackList(@QueryMap Map<String, String> map);

    //查询可用和冻结金额
    @GET("sso/v1/facc/balance/info.rpc")
    Single<Feed<AccountBalanceBean>> getCapitalAccountBalance(@QueryMap Map<String, String> map);
}
