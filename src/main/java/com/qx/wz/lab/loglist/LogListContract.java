/*
 * Pairs the log-list view with its presenter: the presenter's subscribe calls the view's initView,
 * and both initalData and getLogSearchResults deliver their results through the view's
 * onDataCallBack.
 */
package com.qx.wz.lab.loglist;

import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.List;

public interface LogListContract extends IContract {

    abstract class View extends BaseView {

        public abstract void initView();

        public abstract void onDataCallBack(List<LogCacheBean> list);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void initalData();

        public abstract void getLogSearchResults(String result);

    }
}
