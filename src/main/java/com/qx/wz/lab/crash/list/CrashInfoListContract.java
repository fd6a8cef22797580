/*
 * Pairs the log list screen's view, which builds its widgets and receives the file path list, with
 * a presenter that loads that list.
 */
package com.qx.wz.lab.crash.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.ArrayList;

/**
 * description: 日志列表 契约
 */
public interface CrashInfoListContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void onDataCallBack(ArrayList<String> list);
    }

    abstract class Presenter extends BasePresenter<CrashInfoListContract.View> {

        public abstract void initalData();
    }

}
