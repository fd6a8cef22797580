/*
 * Declares the main screen's view and presenter roles: the view exposes setup, resume handling and
 * red-dot updates, and the presenter adds an onResume hook that forwards to the view.
 */
package com.qx.wz.qxwz.biz.main;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface MainContract extends IContract {
    abstract class View extends BaseView{
        public abstract void initView();

        public abstract void onResumeView();

        public abstract void showHideRedDot(boolean isShow);

        public abstract void updateImMsg(int imMsg);
        public abstract void updateRedDot(int num);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void onResume();
    }
}
