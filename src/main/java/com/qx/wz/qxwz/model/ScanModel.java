/*
 * Sends a scan authorization through ScanService, passing the scanned code separately from the
 * other parameters. It returns the Feed response after applying RxJavaUtil's shared single
 * transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ScanService;

import io.reactivex.Single;

import java.util.Map;

public class ScanModel {

    public Single<Feed<Object>> auth(String code, Map<String,String> params){
        return HttpRequest.create(ScanService.class)
            .auth(code,params)
            .compose(RxJavaUtil.getSingleMainThread());

    }
}
