/*
 * Declares the login screen's MVP pair: the view methods a presenter may call, the presenter
 * operations a view may ask for, and a success callback the presenter implements. The FormNet
 * methods start network fetches, while getImgCode and getSmsCode receive their results.
 */
package com.qx.wz.qxwz.biz.login;

import android.graphics.Bitmap;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.Map;

/**
 * 登录模块
 */
public interface LoginContract extends IContract {

    public abstract class View extends BaseView { //视图

        public abstract void obtainSmsVerify();

        public abstract void showImgCode(Bitmap bitmap);

        public abstract void initViews();

        public abstract void loginSucess();

        public abstract void loginFailThreeTimes();

    }

    public abstract class Presenter  extends BasePresenter<LoginContract.View> implements LoginSuccessCallback {

        public abstract void loginPwd(Map<String, String> params);//密码登录

        public abstract void loginSms(Map<String, String> params);//sms登录

        public abstract void getImgCodeFormNet();

        public abstract void getSmsCodeFormNet(Map<String, String> params);

        public abstract void getImgCode(Bitmap bitmap);

        public abstract void getSmsCode();

    }

    /**
     * 登录成功回调
     */
    public interface LoginSuccessCallback {
        /**
         * Called once a login has finished, whether from the repository or from a login result
         * handed back to the screen.
         */
        public void loginSucess();

    }
}
