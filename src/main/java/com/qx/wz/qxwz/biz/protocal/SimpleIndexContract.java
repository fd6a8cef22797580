/*
 * MVP contract for the simple index screen: the view builds its page and handles back, and the
 * presenter records the privacy choice.
 */
package com.qx.wz.qxwz.biz.protocal;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface SimpleIndexContract extends IContract {

    abstract class View extends BaseView{
        public abstract void initViews();
        public abstract void showProtocal();
        public abstract void onBackPressed();
    }

    abstract class Presenter extends BasePresenter<SimpleIndexContract.View>{
        /**
         * Stores the agreed privacy version; when isReject is true, it also leaves the screen for
         * the login page.
         */
        public abstract void agree(boolean isReject,int version);
    }
}
