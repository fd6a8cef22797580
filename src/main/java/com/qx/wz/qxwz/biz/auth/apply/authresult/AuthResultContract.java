/*
 * Declares the two sides of the authentication result screen. The presenter takes an AuthResultRpc
 * and forwards it, and the view sets up its images by auth type and then shows the result texts.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AuthResultRpc;

public interface AuthResultContract extends IContract {

    abstract class Presenter extends BasePresenter<AuthResultContract.View> {

        public abstract void initAuthResult(AuthResultRpc authResultRpc);
    }


    abstract class View extends BaseView {

        public abstract void initView(int authType);

        public abstract void showAuthResult(AuthResultRpc authResultRpc);
    }
}
