/*
 * Declares the presenter and view roles of the friends-cashback list. The presenter loads the
 * first page and further pages, and exposes the accumulated rows and the last response. It reports
 * success, failure and the end of data back to the view, which mirrors those outcomes and also has
 * refresh start and finish hooks.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.FriendsCashback;

import java.util.List;

interface FriendsCashbackListContract extends IContract {


    abstract class Presenter extends BasePresenter<FriendsCashbackListContract.View> {

        public abstract void fetchData();//加载数据

        public abstract void getFriendsCashbackList(String affiliateUserId);

        public abstract void getMoreFriendsCashbackList();//加载下一页数据

        /**
         * In the shown implementation this is the live list the repository appends to, so it grows
         * with each page.
         */
        public abstract List<FriendsCashback.PageListBean.DataBean> getAdapterList();

        public abstract FriendsCashback getFriendsCashback();

        public abstract void getFriendsCashbackListFail(RxException e);

        public abstract void getFriendsCashbackListSuccess();

        public abstract void noMoreData();

    }

    abstract class View extends BaseView {
        abstract void showRefreshStart();//刷新开始

        abstract void showRefreshFinish();//刷新结束

        public abstract void getFriendsCashbackListSuccess();

        public abstract void initView();

        public abstract void getFriendsCashbackListFail(RxException e);

        public abstract void noMoreData();

    }

}
