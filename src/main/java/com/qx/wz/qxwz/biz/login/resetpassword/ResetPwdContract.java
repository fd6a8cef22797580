/*
 * Declares the pair that ResetPwdView and ResetPwdPresenter implement: the presenter takes the two
 * entered passwords and passes the outcome back, and the view reacts through its own
 * resetPwdResult.
 */
package com.qx.wz.qxwz.biz.login.resetpassword;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ResetPwdContract extends IContract {

    public abstract class View extends BaseView {

        public abstract void initViews();

        public abstract void resetPwdResult(Boolean result);

    }

    public abstract class Presenter extends BasePresenter<ResetPwdContract.View> {

        public abstract void resetPwd(String pwd, String checkPwd);

        public abstract void resetPwdResult(Boolean result);

    }

}
