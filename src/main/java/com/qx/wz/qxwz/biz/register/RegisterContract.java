/*
 * Defines the register presenter and view pair. The presenter accepts captcha and register
 * requests and also receives the repository's callbacks, forwarding each one to a View method.
 * registerFail handles failures from both the captcha call and the register call and reaches the
 * view as resetVerify.
 */
package com.qx.wz.qxwz.biz.register;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;

import java.util.Map;

public interface RegisterContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCaptchaCode(SmsCaptchaRpc smsCaptchaRpc);

        public abstract void getCaptchaFormNet(Map<String, String> params);

        public abstract void register(Map<String, String> params);

        public abstract void registerSucess();

        public abstract void registerFail(RxException e);
    }

    abstract class View extends BaseView {

        public abstract void initView();

        public abstract void registerSuccess();

        public abstract void obtainCaptchaVerify(SmsCaptchaRpc smsCaptchaRpc);

        public abstract void resetVerify(RxException e);

    }
}
