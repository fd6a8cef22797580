/*
 * Loads news pages from the network model and keeps every item loaded so far in one list that the
 * adapter reads. The first page is requested as page 1, and the next as the last successful page
 * plus one. A success records that page number, clears the list when it is page 1, appends the
 * returned items, then informs the callback. A failure leaves both the page number and the list
 * untouched.
 */
package com.qx.wz.qxwz.biz.news;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.News;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.NewsModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsDataRepository {
    private NewsModel mNewsModel = ModelManager.getModelInstance(NewsModel.class);

    protected List<News.ListBean> mNewsList;

    /**
     * The last page that loaded successfully. It starts at 1, so a load-more made before any
     * success asks for page 2.
     */
    protected int mPage = 1;
    protected final int PAGE_COUNTER = 20;

    public NewsDataRepository() {
        mNewsList = new ArrayList<>();
    }

    public void getNewsList(final NewsContract.GetNewsCallback callback) {
        getNewsList(1, callback);
    }

    public void getMoretNewsList(final NewsContract.GetNewsCallback callback) {
        getNewsList(mPage + 1, callback);
    }

    private void getNewsList(final int page, final NewsContract.GetNewsCallback callback) {

        // Each request sends the token map plus the page number and a fixed page size of 20.
        mNewsModel.newsList(QXHashMap.getTokenHashMap().add("page", page).add("pageSize", PAGE_COUNTER)).compose(RxJavaUtil.<News>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<News>(){
                    @Override
                    public void onSucceed(News o) {
                        // mPage changes only here, on success, so a failed load-more is retried
                        // with the same page. For example, after pages 1 and 2 succeed, mPage is 2
                        // and the next load-more asks for page 3.
                        mPage = page;
                        if (mPage == 1) {
                            mNewsList.clear();
                        }

                        // A null or empty page still counts as loaded and still reaches the
                        // callback.
                        if (ObjectUtil.nonNull(o) && CollectionUtil.notEmpty(o.getList())) {
                            mNewsList.addAll(o.getList());
                        }

                        if (ObjectUtil.nonNull(callback)) {
                            callback.getNewsListSuccess(o);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getNewsListFail(e);
                        }
                    }
                });
    }

    public List<News.ListBean> getNewsListBean() {
        return mNewsList;
    }
}
