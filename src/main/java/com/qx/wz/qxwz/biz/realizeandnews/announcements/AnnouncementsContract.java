/*
 * Defines the announcements list's MVP pair. The presenter starts first-page and next-page loads,
 * receives success, failure and end-of-data callbacks from the repository, and relays each to the
 * view. The view reads the accumulated rows through getAdapterList.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AnnouncementBean;

import java.util.List;

public interface AnnouncementsContract extends IContract {

    abstract class View extends BaseView {

        public abstract void initView();

        public abstract void getListSuccess();

        public abstract void noMoreData();

        public abstract void getListFail(RxException e);

        /**
         * These two are package-private, so only a view class in this package can implement them.
         */
        abstract void showRefreshFinish();

        abstract void showRefreshStart();

    }

    public abstract class Presenter extends BasePresenter<AnnouncementsContract.View> {

        public abstract List<AnnouncementBean.ListBean> getAdapterList();

        public abstract void getList();

        public abstract void noMoreData();

        public abstract void getMoreList();

        public abstract void getListSuccess();

        public abstract void getListFail(RxException e);
    }
}
