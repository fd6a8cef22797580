/*
 * Issues the partner-application network requests through a PersonApplyModel taken from
 * ModelManager, and reports results to an ApplyPartnerPresenter. Each call starts from the token
 * map from QXHashMap and adds its own parameters. It then applies the single-feed transformer and
 * subscribes a QxSingleObserver, whose success and failure branches call the presenter's handle
 * methods. A successful personal-auth submission chains into getAuthInfo, so the auth view is
 * rebuilt with the new state.
 */
package com.qx.wz.qxwz.biz.partner;

import android.content.Context;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PersonApplyModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * 类描述: 挂靠主界面model
 */
public class ApplyPartnerDataRepository {

    private PersonApplyModel mModel;

    ApplyPartnerDataRepository() {
        mModel = ModelManager.getModelInstance(PersonApplyModel.class);
    }

    /**
     * Unlike the other requests, this observer gets no Context. A failure is shown as a toast with
     * the error message and never reaches the presenter.
     */
    public void getServiceUseList(final ApplyPartnerPresenter presenter) {
        Map<String, String> map = QXHashMap.getTokenHashMap();

        mModel.getServiceUseList(map)
                .compose(RxJavaUtil.<ServiceUse>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceUse>() {
                    @Override
                    public void onSucceed(ServiceUse response) {
                        if(ObjectUtil.nonNull(presenter)) {
                            presenter.handleServiceUseList(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                    }
                });


    }

    /**
     * Both outcomes go to the presenter: the Image on success, and the RxException to
     * handleImgVerifyFailure on failure.
     */
    public void getImgVerify(final Context mContext, final ApplyPartnerPresenter presenter) {
        Map<String, String> map = QXHashMap.getTokenHashMap();

        mModel.getImgVerify(map)
                .compose(RxJavaUtil.<Image>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>(mContext) {
                    @Override
                    public void onSucceed(Image response) {
                        if(ObjectUtil.nonNull(presenter)) {
                            presenter.handleImgVerify(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(presenter)) {
                            presenter.handleImgVerifyFailure(e);
                        }
                    }
                });



    }

    /**
     * Sends the email address together with the typed picture-captcha code. The response body is
     * ignored, and only success or failure reaches the presenter as a boolean; false there
     * triggers a fresh captcha image.
     */
    public void getSmsVerify(final Context mContext, String email,String picCaptchaCode,final ApplyPartnerPresenter presenter) {
        Map<String, String> maps = QXHashMap.getTokenHashMap();
        maps.put("email",email);
        maps.put("picCaptchaCode",picCaptchaCode);
        mModel.getSmsVerify(maps)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(mContext) {
                    @Override
                    public void onSucceed(Object response) {
                        if(ObjectUtil.nonNull(presenter)){
                            presenter.handleEmailVerify(true);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(presenter)){
                            presenter.handleEmailVerify(false);
                        }
                    }
                });
    }


    public void applyPersonAuth(final Context mContext,Map<String, String> map, final ApplyPartnerPresenter presenter) {
        // An empty map is replaced by a token-only map, so the request still goes out carrying the
        // token.
        if (CollectionUtil.isEmpty(map)) {
            map = QXHashMap.getTokenHashMap();
        }


        mModel.applyPersonAuth(map)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(mContext) {
            @Override
            public void onSucceed(Object response) {
                // handlePersonAuth(true) does nothing in the presenter, so the visible change on
                // success comes from the follow-up getAuthInfo reload.
                if(ObjectUtil.nonNull(presenter)) {
                    presenter.handlePersonAuth(true);
                    getAuthInfo(mContext, presenter);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if(ObjectUtil.nonNull(presenter)) {
                    presenter.handlePersonAuth(false);
                }
            }
        });

    }


    /**
     * Also called by the presenter's subscribe when the screen starts. A failure is swallowed and
     * leaves the view as it was.
     */
    public void getAuthInfo(final Context mContext, final ApplyPartnerPresenter presenter) {
        Map<String, String> map = QXHashMap.getTokenHashMap();

        mModel.getAuthInfo(map)
                .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>(mContext) {
                    @Override
                    public void onSucceed(AuthData response) {
                        if(ObjectUtil.nonNull(presenter)) {
                            presenter.handleAuthInfo(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // 不做提示
                    }
                });

    }
}
