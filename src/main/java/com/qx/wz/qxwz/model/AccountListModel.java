/*
 * Gives the account and service list screens their requests. Each method creates an
 * AccountListService proxy through HttpRequest, passes the caller's parameter map to the endpoint
 * of the same name, and composes the Single with RxJavaUtil.getSingleMainThread. The model keeps
 * no fields, so calls share no state and need no particular order; every call asks HttpRequest for
 * a new proxy.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AccountListService;
import com.qx.wz.qxwz.bean.NtripConfigRpc;
import com.qx.wz.qxwz.bean.RestPasswordRpc;
import com.qx.wz.qxwz.bean.ServiceDskRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import io.reactivex.Single;

import java.util.Map;

public class  AccountListModel {

    public Single<Feed<ServiceListRpc>> getServiceList(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).getServiceList(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    /**
     * updateService, bindDsk, unBindDsk and activeDsk all return a Feed whose payload is only a
     * String, so callers learn the outcome from the Feed itself rather than from a typed result.
     */
    public Single<Feed<String>> updateService(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).updateService(param)
                .compose((RxJavaUtil.getSingleMainThread()));
    }

    public Single<Feed<ServiceDskRpc>> getServiceDsk(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).getServiceDsk(param)
                .compose((RxJavaUtil.getSingleMainThread()));
    }

    /**
     * getServiceNtrip returns the same ServiceDskRpc type as getServiceDsk, so callers can read
     * both responses with one parser.
     */
    public Single<Feed<ServiceDskRpc>> getServiceNtrip(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).getServiceNtrip(param)
                .compose((RxJavaUtil.getSingleMainThread()));
    }

    public Single<Feed<String>> bindDsk(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).bindDsk(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> unBindDsk(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).unBindDsk(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> activeDsk(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).activeDsk(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * NTRIP configuration and password reset are the only calls here with their own typed results,
     * NtripConfigRpc and RestPasswordRpc.
     */
    public Single<Feed<NtripConfigRpc>> getNtripConfig(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).getNtripConfig(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<RestPasswordRpc>> resetPassword(Map<String, String> param) {
        return HttpRequest.create(AccountListService.class).resetPassword(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
