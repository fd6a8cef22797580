/*
 * Sends push-related maps to PushService, created through HttpRequest.create, and returns each
 * Single after RxJavaUtil.getSingleMainThread() as a Feed of string. The two methods share
 * nothing, so uploading a device token and reporting a read status are independent calls with no
 * required order.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PushService;

import io.reactivex.Single;

import java.util.Map;

public class PushModel {
    public Single<Feed<String>> uploadDeviceToken(Map<String,String> authMap){
        return HttpRequest.create(PushService.class)
                .uploadDeviceToken(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<String>> uploadReadStatus(Map<String,String> authMap){
        return HttpRequest.create(PushService.class)
                .uploadReadStatus(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
