/*
 * Declares the splash MVP contract. The Presenter receives the advertise result and the
 * animation-end and config events. The View offers going home, a delayed home message, ad download
 * and display, exit, and dialog actions.
 */
package com.qx.wz.qxwz.biz.splash;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;

public interface SplashContract extends IContract {

    abstract class Presenter extends BasePresenter<SplashContract.View> {

        public abstract void updateConfig();

        public abstract void updateDocs();

        public abstract void checkUpdate();

        public abstract void onAnimationEnd();

        public abstract void getAdvertiseSuccess(BootAdvertiseRpc data);

        public abstract void onConfigCompleted();
    }

    abstract class View extends BaseView {

        public abstract void goHome();

        public abstract void initialViews();

        /**
         * SplashPresenter calls this with 5000 just before it requests the advertise.
         */
        public abstract void sendDealayHomeMsg(long delyTime);

        public abstract void downloadADSandShow(BootAdvertiseRpc.ContentBean.LaunchBean launchsBean);

        public abstract void removeCallbacksAndMessages();

        public abstract void exitApp();

        /**
         * isClickClose is true when the call comes from the protocol dialog's close button.
         */
        public abstract void jumpOut(boolean isClickClose);

        public abstract void showNetWorkErrorDialog();


        public abstract void showForceUpdateDialog();

    }
}
