/*
 * Wraps the two ProtocolService calls, fetching a protocol's detail and confirming a protocol.
 * Each builds the service with HttpRequest.create and applies RxJavaUtil's shared single
 * transformer before returning the Single.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.api.ProtocolService;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;

import io.reactivex.Single;

import java.util.Map;

public class ProtocolModel {

    public Single<ProtocolRpc> protocolDetail(Map<String,String> params){
        return HttpRequest.create(ProtocolService.class)
            .protocolDetail(params)
            .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * 协议确认
     */
    public Single<Feed<Object>> protocolConfirm(Map<String, String> params) {
        // The confirm response body is typed as Object, so callers can rely only on the Feed
        // wrapper and not on a payload shape.
        return HttpRequest.create(ProtocolService.class)
            .protocolConfirm(params)
            .compose(RxJavaUtil.getSingleMainThread());
    }
}
