/*
 * Pairs the abstract presenter and view for changing a password. The presenter takes the old, new
 * and confirm passwords and receives the outcome. The view is told the same outcome so it can
 * react.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ScyPwdResetContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void resetPwd(String oldPwd, String pwd, String checkPwd);
        public abstract void resetPwdResult(Boolean result);
    }

    abstract class View extends BaseView {
        public abstract void initViews();
        public abstract void resetPwdResult(Boolean result);
    }
}
