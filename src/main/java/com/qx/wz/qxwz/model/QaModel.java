/*
 * Forwards the caller's map to QaService.getQaList through HttpRequest.create and returns the bare
 * QaBean Single after the RxJavaUtil.getSingleMainThread() transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.QaService;
import com.qx.wz.qxwz.bean.QaBean;

import io.reactivex.Single;

import java.util.Map;

public class QaModel {
    public Single<QaBean> getQaList(Map<String,String> authMap){
        return HttpRequest.create(QaService.class)
                .getQaList(authMap)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
