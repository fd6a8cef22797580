/*
 * Wraps the network models the verification screen needs and turns each reactive Single into plain
 * presenter callbacks. Each request method takes the presenter and subscribes through the shared
 * Single transformer from RxJavaUtil and a QxSingleObserver. It then routes onSucceed or onFailed
 * to the matching presenter method, skipping the call when the presenter is null. The models are
 * fetched from ModelManager once in the constructor and reused for every later request on this
 * repository.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AccountBindDataModel;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.model.ThirdPartyLoginModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class AccountVerificationDataRepository {
    private AccountBindDataModel mAccountBindDataModel;
    private MineModel mMineModel;
    private ThirdPartyLoginModel mModel;

    private AuthModel mAuthModel;

    /**
     * All four models are looked up here; whether they are shared instances is decided by
     * ModelManager.
     */
    public AccountVerificationDataRepository() {
        mMineModel = ModelManager.getModelInstance(MineModel.class);
        mModel = ModelManager.getModelInstance(ThirdPartyLoginModel.class);
        mAccountBindDataModel = ModelManager.getModelInstance(AccountBindDataModel.class);
        mAuthModel = ModelManager.getModelInstance(AuthModel.class);
    }

    /**
     * The context is passed to the observer, whereas the observer in sendCaptchaForSms is built
     * without one.
     */
    public void getAuthInfo(Context context, Map<String, String> map, final AccountVerificationPresenter presenter) {
        mAuthModel.getAuthInfo(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>(context) {
                    @Override
                    public void onSucceed(AuthData authData) {
                        // Only the presenter reference is checked here; the presenter itself drops
                        // the result when no view is attached.
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.getAuthInfoSuccess(authData);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.getAuthInfoFail(e);
                        }
                    }
                });

    }

    public void sendCaptchaForSms(final Map<String, String> map, final AccountVerificationPresenter presenter) {
        // Requests the code through the third-party login model using the map as given; the
        // presenter has already swapped an empty map for a token map.
        mModel.sendCaptchaForSmsWithSos(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CaptchaCodeBean>() {
                    @Override
                    public void onSucceed(CaptchaCodeBean o) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.sendCaptchaForSmsSuccess(o);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.sendCaptchaForSmsFail(e);
                        }
                    }
                });

    }


    public void getMineData(Context context, final AccountVerificationPresenter presenter) {

        // Requires a non-null presenter, because its lifecycle transformer is applied to this
        // request, unlike the other two methods.
        mMineModel.getMineData(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<MineData>getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<MineData>(context) {
                    @Override
                    public void onSucceed(MineData mineData) {

                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
