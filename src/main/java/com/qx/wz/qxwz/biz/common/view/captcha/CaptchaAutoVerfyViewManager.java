/*
 * Fetches a captcha image for CaptchaAutoVerfyView. Each request sends the token parameters plus
 * "type" through LoginModel.getCaptchaImgCode and applies the shared single transformer. The
 * resulting Image goes to the listener, and failures are dropped. The model instance comes from
 * ModelManager when the manager is constructed.
 */
package com.qx.wz.qxwz.biz.common.view.captcha;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * 功能：智能验证码View管理类
 */

public class CaptchaAutoVerfyViewManager {

    private LoginModel mLoginModel;

    public CaptchaAutoVerfyViewManager() {
        mLoginModel = ModelManager.getModelInstance(LoginModel.class);
    }

    /**
     * picType is sent as-is, even when null. If callBack is null, a successful result is
     * discarded.
     */
    public void getImgVerificationCode(String picType
       ,final CaptchaAutoVerfyView.CaptchaSwitcherListener callBack) {
        Map<String,String> paramHashMap = QXHashMap.getTokenHashMap();
        paramHashMap.put("type",picType);
        mLoginModel.getCaptchaImgCode(paramHashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>() {
                    @Override
                    public void onSucceed(Image result) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getImgVerificationCodeSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

}
