/*
 * Loads the EcologicalAmbBean list from EcologicalPartnerService in two variants, getAmbList and
 * getAmbListNotLogin. Both return the same result type but call separate service methods, so the
 * caller chooses which one to use and supplies the matching map.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.EcologicalPartnerService;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;

import io.reactivex.Single;

import java.util.Map;

public class EcologicalPartnerModel {

    public Single<Feed<EcologicalAmbBean>> getAmbList(Map<String, String> params){
        return HttpRequest.create(EcologicalPartnerService.class).getAmbList(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<EcologicalAmbBean>> getAmbListNotLogin(Map<String, String> params){
        return HttpRequest.create(EcologicalPartnerService.class).getAmbListNotLogin(params).compose(RxJavaUtil.getSingleMainThread());
    }
}
