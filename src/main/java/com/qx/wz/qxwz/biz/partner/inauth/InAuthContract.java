package com.qx.wz.qxwz.biz.partner.inauth;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;

/**
 * Contract for the in-auth check. The presenter starts it and forwards each result to the view
 * under the same method name.
 */
interface InAuthContract extends IContract {

    /**
     * Results arrive from InAuthDataRepository. Each one is passed on only while a view is
     * attached; otherwise it is dropped.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * method description 检查用户信息
         *
         * @return void
         */
        public abstract void checkMenberInfo();

        /**
         * method description 检查用户信息成功
         *
         * @param authData 用户信息
         * @return void
         */
        public abstract void checkMenberInfoSuccess(AuthData authData);

        /**
         * method description 检查用户信息失败
         *
         * @param e exception
         * @return void
         */
        public abstract void checkMenberInfoFail(RxException e);
    }

    abstract class View extends BaseView {
        /**
         * method description 初始化
         *
         * @return void
         */
        public abstract void initView();

        /**
         * method description 检查用户信息成功
         *
         * @param authData 用户信息
         * @return void
         */
        public abstract void checkMenberInfoSuccess(AuthData authData);

        /**
         * method description 检查用户信息失败
         *
         * @param e exception
         * @return void
         */
        public abstract void checkMenberInfoFail(RxException e);

    }
}
