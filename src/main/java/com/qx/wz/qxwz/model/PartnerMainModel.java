/*
 * Fetches partner main data from PartnerMainService with the RxJavaUtil transformer composed. Its
 * PartnerMainRpc payload is also what PartnerOutlineModel returns, so callers can treat both
 * results alike even though the services differ.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PartnerMainService;
import com.qx.wz.qxwz.bean.PartnerMainRpc;

import io.reactivex.Single;

import java.util.Map;

public class PartnerMainModel {
    public Single<Feed<PartnerMainRpc>> getPartnerMain(Map<String, String> params){
        return HttpRequest.create(PartnerMainService.class)
                .getPartnerMain(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
