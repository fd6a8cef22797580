/*
 * Queries invitation data from InviteService: inviteQueryList forwards to the service's
 * invitedList method, and inviteRule fetches the rules. Each returns a Single of Feed, passing the
 * caller's map unchanged and applying the shared RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.InviteService;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;

import io.reactivex.Single;

import java.util.Map;

public class InviteModel {
    public Single<Feed<InviteListInfo>> inviteQueryList(Map<String, String> params){
        return HttpRequest.create(InviteService.class).invitedList(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<InviteRule>> inviteRule(Map<String, String> params){
        return HttpRequest.create(InviteService.class).inviteRule(params).compose(RxJavaUtil.getSingleMainThread());
    }
}
