/*
 * Sends the given map to PlaceHolderService.getPlaceHolderData, created through
 * HttpRequest.create, and returns the Single after the RxJavaUtil.getSingleMainThread()
 * transformer, leaving the Feed of string for the caller.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.placeholder.PlaceHolderService;

import io.reactivex.Single;

import java.util.Map;

public class PlaceHolderModel {
    public Single<Feed<String>> getPlaceHolderData(Map<String, String> authMap) {
        return HttpRequest.create(PlaceHolderService.class)
                .getPlaceHolderData(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
