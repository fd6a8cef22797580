/*
 * Sends the open-partner screen's three requests through ApplyOpenParterModel and reports each
 * outcome back to the given ApplyOpenPresenter: the captcha switch, the open application and the
 * image captcha. Each call builds a request map, applies the common single-response transformer
 * and subscribes with a QxSingleObserver. That observer's success and failure methods forward to
 * the presenter when it is non-null. Nothing is returned; results arrive only through these
 * callbacks.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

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

public class ApplyOpenDataRepository {
    private ApplyOpenParterModel mModel;
    public ApplyOpenDataRepository(){
        // The model comes from ModelManager rather than being constructed here, so this repository
        // uses whatever instance ModelManager hands out for that class.
        mModel = ModelManager.getModelInstance(ApplyOpenParterModel.class);
    }

    public void getCaptchaSwitcher(ApplyOpenPresenter callBack){
        mModel.getCaptchaSwitcher(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CaptchaSwitcherBean>() {
                    @Override
                    public void onSucceed(CaptchaSwitcherBean data) {
                        // A null response body is dropped without any callback, so in that case
                        // the presenter hears of neither success nor failure.
                        if (ObjectUtil.nonNull(callBack) && ObjectUtil.nonNull(data)) {
                            callBack.getCaptchaSwitcherSuccess(data.getConfigValue());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getCaptchaSwitcherFail(e);
                        }
                    }
                });
    }

    public void applyOpenPartner(Context context,Map<String, String> map, final ApplyOpenPresenter callBack) {
        // 参数为空时只带 token 请求
        Map requestMap = CollectionUtil.isEmpty(map) ? QXHashMap.getTokenHashMap() : map;
        mModel.applyOpenPartner(requestMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ApplyAmbBean>(context) {
                    @Override
                    public void onSucceed(ApplyAmbBean data) {
                        // The returned ApplyAmbBean is not read; the presenter learns only that
                        // the request succeeded.
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.applyOpenSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.applyOpenFail(e);
                        }
                    }
                });
    }

    public void getImgVerify(ApplyOpenPresenter callBack) {
        // The token map gains a type entry set to ambassador, the only parameter sent beyond the
        // token. add returns the map, so it is passed straight on to the model.
        mModel.getImgVerify(QXHashMap.getTokenHashMap().add("type",
                "ambassador")).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>() {
                    @Override
                    public void onSucceed(Image image) {
                        if (ObjectUtil.nonNull(callBack) && image != null) {
                            callBack.getImgVerifySuccess(image);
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
