/*
 * Declares the abstract view and presenter for the password-change result screen. The presenter's
 * loginOutSuccess and loginOutFail mirror the view methods of the same names and are meant to
 * forward logout outcomes to them.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;

/**
 * @ClassName ModifyPwdResultContract.java
 * @Description 修改密码成功页面契约类
 */
public interface ModifyPwdResultContract extends IContract{

    /**
     * Implemented by ModifyPwdResultView; the presenter drives it through these callbacks.
     */
    abstract class View extends BaseView{
        /**
         * 初始化视图
         */
        public abstract void initView();
        /**
         * 退出失败，跳转到首页
         */
        public abstract void loginOutFail(RxException e);

        /**
         * 退出成功，跳转到首页
         */
        public abstract void loginOutSuccess();

        /**
         * 认证结果
         * @param bResult 是否认证成功
         */
        public abstract void showAuthResult(boolean bResult);
    }

    /**
     * Typed to this contract's View, so the attached view exposes the callbacks declared above.
     */
    abstract class Presenter extends BasePresenter<View>{

        /**
         * 初始化认证结果
         * @param bResult 是否认证成功
         */
        public abstract void initAuthResult(boolean bResult);

        /**
         * 退出登录
         */
        public abstract void loginOut();

        /**
         * 登出失败
         */
        public abstract void loginOutFail(RxException e);

        /**
         * 登出成功
         */
        public abstract void loginOutSuccess();
    }
}
