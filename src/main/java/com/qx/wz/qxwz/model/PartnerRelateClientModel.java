/*
 * Requests related-client data from PartnerRelateClientService; the service method is
 * getPartnerRelateClient but is exposed here as getPartnerRelate.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.PartnerRelateClientService;
import com.qx.wz.qxwz.bean.RelateClientRpc;

import io.reactivex.Single;

import java.util.Map;

public class PartnerRelateClientModel {
    /**
     * The string v is passed to the service unchanged, ahead of the params map; the model attaches
     * no meaning to it.
     */
    public Single<Feed<RelateClientRpc>> getPartnerRelate(String v, Map<String, String> params){
        return HttpRequest.create(PartnerRelateClientService.class).getPartnerRelateClient(v, params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
