/*
 * Requests partner outline data from PartnerOutlineService, forwarding params unchanged and
 * composing the RxJavaUtil transformer. Its payload type, PartnerMainRpc, matches
 * PartnerMainModel's result.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PartnerOutlineService;
import com.qx.wz.qxwz.bean.PartnerMainRpc;

import io.reactivex.Single;

import java.util.Map;

public class PartnerOutlineModel {
    public Single<Feed<PartnerMainRpc>> getPartnerOutline(Map<String, String> params){
        return HttpRequest.create(PartnerOutlineService.class).getPartnerOutline(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
