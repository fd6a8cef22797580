/*
 * Groups the NewCashierService endpoints behind one model: three token requests, payment-type and
 * payment lookups, balance and transfer queries, captcha requests, and two pay submissions. Each
 * method builds a new service proxy with HttpRequest.create, forwards the params map untouched,
 * and composes RxJavaUtil.getSingleMainThread() onto the Single. The class holds no state between
 * calls, so any ordering between them is decided by the caller, which must copy values returned by
 * one call into the parameter map of the next.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.NewCashierService;
import com.qx.wz.qxwz.bean.CasherActivityBean;
import com.qx.wz.qxwz.bean.alipay.ExclusiveAccountRpc;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.AliPayInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.FaccTokenRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiPrepayRpc;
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

public class NewCashierModel {
    /**
     * Calls the service method spelled rechargeNewToken. This method, getTokenByOrder and
     * getTokenByRecharge all yield Feed<TokenRpc> but reach three different endpoints, so picking
     * one selects the request rather than the result shape.
     */
    public Single<Feed<TokenRpc>> rechareNewToken(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).rechargeNewToken(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<TokenRpc>> getTokenByOrder(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).getTokenByOrder(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<TokenRpc>> getTokenByRecharge(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).getTokenByRecharge(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }



    /**
     * The payload is a list of PayTypeRpc entries rather than a single object, so callers iterate
     * it; huabeiInfoList further down returns a list in the same way.
     */
    public Single<Feed<List<PayTypeRpc>>> payType(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).payType(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<PaymentRpc>> payInfo(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).payInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<AccountBalanceInfoRpc>> accountBalanceInfo(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).accountBalanceInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<AliPayInfoRpc>> aliPayInfo(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).aliPayInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Despite the parallel name, this returns ExclusiveAccountRpc, while transferInfoByCode
     * returns TransferInfoRpc. It calls the service method spelled transferInfobyToken.
     */
    public Single<Feed<ExclusiveAccountRpc>> transferInfoByToken(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).transferInfobyToken(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<TransferInfoRpc>> transferInfoByCode(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).transferInfoByCode(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Uses the raw Feed type, so any Feed member typed by its parameter is seen as Object by
     * callers; faccBalancePay below is declared the same way.
     */
    public Single<Feed> transferPay(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).transferPay(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<FaccTokenRpc>> faccToken(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).faccToken(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed> faccBalancePay(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).faccBalancePay(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The image captcha comes back as Feed<String>, unlike the image requests in LoginModel, which
     * return Image.
     */
    public Single<Feed<String>> imgCaptcha(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).imgCaptcha(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<SmsCaptchaRpc>> smsCaptcha(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).smsCaptcha(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<MineDataRpc>> centerInfo(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).centerInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<VerifyConfigRpc>> verifyConfig(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).verifyConfig(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<CasherActivityBean>> casherActivity(Map<String, String> params) {
        return HttpRequest.create(NewCashierService.class).casherActivity(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Returns CashierInfoRpc, which is separate from the PaymentRpc of payInfo and the MineDataRpc
     * of centerInfo, even though all three come from the same service.
     */
    public Single<Feed<CashierInfoRpc>> cashierInfo(Map<String, String> params){
        return HttpRequest.create(NewCashierService.class).cashierInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<List<HuaBeiInfoRpc>>> huabeiInfoList (Map<String, String> params){
        return HttpRequest.create(NewCashierService.class).huabeiInfoList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<HuaBeiPrepayRpc>> huabeiPrepay(Map<String, String>params){
        return HttpRequest.create(NewCashierService.class).huabeiPrepay(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
