/*
 * Wraps the password-verification endpoint of AccountBindDataService in a Single composed with
 * RxJavaUtil.getSingleMainThread, passing the caller's parameter map through unchanged.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AccountBindDataService;

import io.reactivex.Single;

import java.util.Map;

public class AccountBindDataModel {
    public Single<Feed<String>> securitySetverifyPwd(Map<String, String> param) {
        return HttpRequest.create(AccountBindDataService.class).securitySetverifyPwd(param)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
