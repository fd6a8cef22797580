/*
 * Declares the presenter and view pair for the crash detail screen: the presenter loads the file
 * and reports its name, and the view sets up its widgets and receives the loaded text.
 */
package com.qx.wz.lab.crash.detail;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface CrashInfoDetailContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void    initalData();
        public abstract String  getFileName();
    }

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void onDataCallBack(String result);
    }
}
