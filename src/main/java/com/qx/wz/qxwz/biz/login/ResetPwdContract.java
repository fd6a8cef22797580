/*
 * Defines the reset-password MVP pair. The presenter accepts the two typed passwords and receives
 * the server outcome; the view sets itself up and reacts to that outcome.
 */
package com.qx.wz.qxwz.biz.login;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ResetPwdContract extends IContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void resetPwd(String newPwd, String pwdConfirm);

        public abstract void resetPwdResult(Boolean isSucc);
    }

    abstract class View extends BaseView {
        public abstract void initViews();

        public abstract void resetPwdResult(Boolean isSucc);
    }

}
