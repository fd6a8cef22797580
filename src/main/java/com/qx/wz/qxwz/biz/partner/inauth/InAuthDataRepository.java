/*
 * Requests the member's auth data through PersonApplyModel, using the token parameters from
 * QXHashMap, and reports the outcome to the given InAuthPresenter's success or failure method.
 * Each call issues one new request. Repeated checks come from InAuthView, which schedules further
 * calls through the presenter.
 */
package com.qx.wz.qxwz.biz.partner.inauth;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PersonApplyModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class InAuthDataRepository {

    private PersonApplyModel mModel = ModelManager.getModelInstance(PersonApplyModel.class);

    /**
     * method description 检查用户信息
     *
     * @param presenter presenter回调
     * @return void
     */
    public void checkMenberInfo(final InAuthPresenter presenter) {
        // The presenter must not be null: its lifecycle transformer is read while the chain is
        // built, so a null presenter throws before any request is sent.
        mModel.getAuthInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData data) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.checkMenberInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.checkMenberInfoFail(e);
                        }
                    }
                });
    }
}
