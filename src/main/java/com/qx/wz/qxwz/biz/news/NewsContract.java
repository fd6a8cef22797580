/*
 * The contract linking the news screen's view, presenter and data callback. The presenter asks for
 * the first page or the next page and exposes the list the adapter reads. The view is told to set
 * itself up, redraw the adapter or handle a failure, and GetNewsCallback carries one request's
 * outcome back.
 */
package com.qx.wz.qxwz.biz.news;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.News;

import java.util.List;

public interface NewsContract extends IContract {
    public abstract class View extends BaseView {
        public abstract void getNewsListFail(RxException e);

        public abstract void initViews();

        public abstract void notifyAdapter();
    }

    public abstract class Presenter extends BasePresenter<NewsContract.View> {
        public abstract void getNewsList();

        public abstract void getMoreNewsList();

        public abstract List<News.ListBean> getAdapterList();
    }

    public interface GetNewsCallback {
        void getNewsListSuccess(News feedArticle);

        void getNewsListFail(RxException e);
    }
}
