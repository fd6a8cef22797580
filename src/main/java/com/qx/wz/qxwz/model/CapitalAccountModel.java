/*
 * Wraps the capital-account endpoints of CapitalAccountService so that each result arrives as a
 * Single of Feed. Every method follows one pattern. It gets the service from HttpRequest.create,
 * passes the caller's parameter map through unchanged, and applies the shared
 * RxJavaUtil.getSingleMainThread() transformer. The class keeps no state and adds no parameters of
 * its own, so every key an endpoint needs must already be in the caller's map.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CapitalAccountService;
import com.qx.wz.qxwz.bean.AccountBalanceBean;
import com.qx.wz.qxwz.bean.ApplayToRechargeBean;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.bean.FriendsCashback;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;

import io.reactivex.Single;

import java.util.Map;

public class CapitalAccountModel {


    /**
     * The map goes to the service exactly as given: it is not checked, filled in or copied here,
     * so an empty or incomplete map is sent as it is.
     */
    public Single<Feed<AccountBalanceBean>> getCapitalAccountBalance(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getCapitalAccountBalance(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ApplayToRechargeBean>> applayToRecharge(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).applayToRecharge(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<RechargeDetailBean>> getRechargeDetail(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getRechargeDetail(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<TransactionTypeBean>> getTransactionType(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getTransactionType(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Yields the same TransactionTypeBean shape as getTransactionType, so the same handling code
     * can consume both type lists; only the service method called differs.
     */
    public Single<Feed<TransactionTypeBean>> getFrozenType(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getFrozenType(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<FrozenDetailBean>> getFrozenDetail(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getFrozenDetail(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<FriendsCashback>> getFriendsCashbackList(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getFriendsCashbackList(map).compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Shares the FriendsCashback result type with getFriendsCashbackList but calls a different
     * service method, so the caller tells the two lists apart only by which method it used.
     */
    public Single<Feed<FriendsCashback>> getCashbackBillsList(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getCashbackBillsList(map).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<CashbackBillDetail>> getCashbackBillsDetail(Map<String, String> map) {
        return HttpRequest.create(CapitalAccountService.class).getCashbackBillsDetail(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
