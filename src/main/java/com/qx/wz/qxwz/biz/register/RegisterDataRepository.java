/*
 * Makes the registration and SMS captcha network calls through RegisterModel and reports each
 * outcome to the presenter passed in. Both calls run through the shared single-feed transformer,
 * and only the captcha call is also bound to the presenter's default lifecycle transformer.
 * Failures from either call go to registerFail.
 */
package com.qx.wz.qxwz.biz.register;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Register;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.model.RegisterModel;
import com.qx.wz.qxwz.util.SensorTrackUtil;

import java.util.Map;

public class RegisterDataRepository {

    private RegisterModel mModel = ModelManager.getModelInstance(RegisterModel.class);

    public void register(Context context, final Map<String, String> map, final RegisterContract.Presenter callback) {
        // The anonymous id is added to the parameters before they are sent.
        mModel.register(SensorTrackUtil.addAnonymousId(map))
                .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<Register>(context) {
            @Override
            public void onSucceed(Register rpc) {
                // The token and the map's "receiver" value go to LoginUtil before the presenter
                // hears of the success; if there is no receiver key, null is passed.
                LoginUtil.loginSucess(rpc.getToken(), map.get("receiver"));
                callback.registerSucess();
            }

            @Override
            public void onFailed(RxException e) {
                callback.registerFail(e);
            }
        });
    }

    public void getCaptchaFormNet(Context context, Map<String, String> map, final RegisterContract.Presenter callback) {
        // The lifecycle transformer ties this request to the presenter, unlike the register call
        // above.
        mModel.getCaptcha(map).compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer()).subscribe(new QxSingleObserver<SmsCaptchaRpc>(context) {
            @Override
            public void onSucceed(SmsCaptchaRpc rpc) {
                callback.getCaptchaCode(rpc);
            }

            @Override
            public void onFailed(RxException e) {
                callback.registerFail(e);
            }
        });
    }
}
