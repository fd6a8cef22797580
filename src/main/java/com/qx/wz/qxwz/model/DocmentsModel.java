/*
 * Fetches partner documents and distributor documents from DocmentsService, each as a Single of
 * Feed of its own Rpc bean. Both pass the caller's map through unchanged and apply the shared
 * RxJavaUtil.getSingleMainThread() transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.DocmentsService;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

import io.reactivex.Single;

import java.util.Map;

public class DocmentsModel {
    public Single<Feed<PartnerDocRpc>> getPartnerDoc(Map<String, String> map){
        return HttpRequest.create(DocmentsService.class).getPartnerDoc(map).compose(RxJavaUtil.getSingleMainThread());
    }
    public Single<Feed<DistributorDocRpc>> getDistributorDoc(Map<String, String> map){
        return HttpRequest.create(DocmentsService.class).getDistributorDoc(map).compose(RxJavaUtil.getSingleMainThread());
    }

}
