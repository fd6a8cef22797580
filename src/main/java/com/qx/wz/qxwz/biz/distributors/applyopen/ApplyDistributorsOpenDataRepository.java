/*
 * Makes the three network calls for the application form through an ApplyOpenParterModel taken
 * from ModelManager, and reports each result to the presenter passed in. Every request is composed
 * with RxJavaUtil.getSingleFeedTransformer and subscribed with a QxSingleObserver. Its onSucceed
 * and onFailed forward to the matching presenter method only when the callback is non-null.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ApplyOpenParterModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class ApplyDistributorsOpenDataRepository {

    private ApplyOpenParterModel mModel;

    public ApplyDistributorsOpenDataRepository() {
        mModel = ModelManager.getModelInstance ( ApplyOpenParterModel.class);
    }

    public void getCaptchaSwitcher(ApplyDistributorsOpenPresenter callBack) {
        mModel.getCaptchaSwitcher ( QXHashMap.getTokenHashMap ()
        ).compose ( RxJavaUtil.getSingleFeedTransformer () ).subscribe ( new QxSingleObserver<CaptchaSwitcherBean> () {
            @Override
            public void onSucceed(CaptchaSwitcherBean data) {
                // A null payload is dropped on success, because getConfigValue would otherwise be
                // called on it; in that case neither the success nor the fail method reaches the
                // presenter.
                if (ObjectUtil.nonNull(callBack) && ObjectUtil.nonNull(data)) {
                    callBack.getCaptchaSwitcherSuccess ( data.getConfigValue () );
                }
            }
            @Override
            public void onFailed(RxException e) {
                if (ObjectUtil.nonNull(callBack)) {
                    callBack.getCaptchaSwitcherFail ( e );
                }
            }
        } );
    }

    public void applyOpenPartner(Context context, Map<String, String> params, ApplyDistributorsOpenPresenter callBack) {
        // When CollectionUtil.isEmpty reports the params as empty, the map from
        // QXHashMap.getTokenHashMap is sent instead, so a submit with no fields still sends that
        // base map.
        Map requestParams = CollectionUtil.isEmpty ( params ) ? QXHashMap.getTokenHashMap () : params;
        mModel.applyOpenPartner (requestParams ).compose ( RxJavaUtil.getSingleFeedTransformer ()
        ).subscribe ( new QxSingleObserver<ApplyAmbBean> (context) {
            @Override
            public void onSucceed(ApplyAmbBean data) {
                // The response is forwarded as received, with no null check.
                if (ObjectUtil.nonNull(callBack)) {
                    callBack.applyOpenSuccess ( data );
                }
            }
            @Override
            public void onFailed(RxException e) {
                if (ObjectUtil.nonNull(callBack)) {
                    callBack.applyOpenFail(e);
                }
            }
        } );
    }

    /**
     * 下载验证码照片
     */
    public void getImgVerify(ApplyDistributorsOpenPresenter callBack) {
        // The base map gets a type entry set to ambassador before the request is made.
        mModel.getImgVerify(QXHashMap.getTokenHashMap()
                .add("type", "ambassador"))
                .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<Image>() {
            @Override
            public void onSucceed(Image data) {
                if (ObjectUtil.nonNull(callBack) && data != null) {
                    callBack.getImgVerifySuccess(data);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if (ObjectUtil.nonNull(callBack)) {
                    callBack.getImgVerifyFail(e);
                }
            }
        });
    }

}
