/*
 * Holds ThirdPartyLoginModel for third-party login calls. thirdPartyBindRegister posts the token
 * map and applies the feed transformer, then the calling UnionBindedPresenter's lifecycle
 * transformer. It subscribes with callbacks that do nothing with the outcome.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.login.unionlogin.binded.UnionBindedPresenter;
import com.qx.wz.qxwz.model.ThirdPartyLoginModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class UnionLoginDataRepository {

    private final ThirdPartyLoginModel mModel;

    public UnionLoginDataRepository() {

        mModel = ModelManager.getModelInstance(ThirdPartyLoginModel.class);
    }

    public void thirdPartyBindRegister(UnionBindedPresenter presenter) {

        // The map comes from QXHashMap.getTokenHashMap. The presenter is passed on each call
        // rather than stored, so one repository can serve any caller.
        mModel.thirdPartyBindRegister(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object o) {

                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
