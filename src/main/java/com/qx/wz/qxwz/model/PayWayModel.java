/*
 * Forwards each payment request to the PayWayService method of the same name, obtained through
 * HttpRequest.create, and passes the returned Single through the transformer from
 * RxJavaUtil.getSingleMainThread() before handing it back. The class has no fields and every
 * method calls HttpRequest.create anew, so the model keeps no state between calls and imposes no
 * call order of its own. The caller's map reaches the service unchanged: nothing here adds, checks
 * or removes keys, so every required field must already be in it. Each result stays wrapped in
 * Feed, and reading that wrapper is left to the subscriber.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PayWayService;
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

public class PayWayModel {
    /**
     * The Feed payload is a plain string, and any check on its content is left to the subscriber.
     */
    public Single<Feed<String>> valid(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .valid(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * This is the only method here whose payload is a list, and whatever list the Feed carries, an
     * empty one included, reaches the caller unfiltered.
     */
    public Single<Feed<List<AllRpc>>> allPay(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .allPay(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<AliRpc>> aliPayInfo(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .aliPayInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<BalanceInfoBean>> balanceInfo(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .balanceInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<PersonalBankInfoBean>> personalBankInfo(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .personalBankInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<BankRpc>> bankPayInfo(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .bankPayInfo(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * It yields a PayDataBean, unlike aliPayInfo, which yields an AliRpc, so the two calls are not
     * interchangeable even though both take the same kind of map.
     */
    public Single<Feed<PayDataBean>> aliPay(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .aliPay(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<BalancePayBean>> balance(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .balance(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Like valid, it returns a Feed of a plain string, and the map is passed through untouched.
     */
    public Single<Feed<String>> bankPaySms(Map<String,String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .bankPaySms(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<CasherActivityBean>> casherActivity(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .casherActivity(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    /**
     * Each call makes one request and the Single is not repeated here, so polling for a status
     * means calling this method again.
     */
    public Single<Feed<PersonalPayStatusBean>> queryPayStatus(Map<String, String> parameters) {
        return HttpRequest.create(PayWayService.class)
                .queryPayStatus(parameters)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
