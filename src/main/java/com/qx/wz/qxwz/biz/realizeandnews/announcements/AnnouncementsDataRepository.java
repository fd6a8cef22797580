/*
 * Pages through the announcements list from NewsModel, ten rows per request, and keeps every row
 * fetched so far in one list that the presenter exposes to the view. getList restarts at page 1,
 * and getMoreList asks for the next page only while fewer rows than the server's total are held.
 * Every result is reported back through the presenter's callbacks.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AnnouncementBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.NewsModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsDataRepository {

    private NewsModel mNewsModel;
    private int mPage;
    private static final int PAGE_COUNTER_ROWS = 10;
    /**
     * Number of rows held, compared with totalCount to decide whether another page exists.
     */
    protected int mOffset;
    private int totalCount;
    protected List<AnnouncementBean.ListBean> mAnnouncementsList;

    public AnnouncementsDataRepository() {

        mNewsModel = ModelManager.getModelInstance(NewsModel.class);
        mPage = 1;
        mOffset = 0;
        totalCount = 0;
        mAnnouncementsList = new ArrayList<>();
    }

    public void getList(final AnnouncementsContract.Presenter callback) {

        mPage = 1;
        mOffset = 0;
        getAnnouncementsList(mPage, mOffset, callback);
    }

    public void getMoreList(final AnnouncementsContract.Presenter callback) {

        // Example: with a total of 25, the list holds 20 after pages 1 and 2, so page 3 is
        // requested. Once page 3 adds 5 rows the offset is 25, and the next call only reports no
        // more data.
        if (totalCount > mOffset) {
            getAnnouncementsList(mPage, mOffset, callback);
        } else {
            callback.noMoreData();
        }
    }

    private void getAnnouncementsList(final int page, final int offset, final AnnouncementsContract.Presenter callback) {
        // Only page and perPage go to the server; the offset is local bookkeeping.
        mNewsModel.announcementsList(QXHashMap.getTokenHashMap().add("page", page).add("perPage", PAGE_COUNTER_ROWS))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AnnouncementBean>() {
                    @Override
                    public void onSucceed(AnnouncementBean bean) {
                        // An offset of 0 marks a fresh load, so the old rows are dropped only when
                        // its reply arrives, not when it is sent.
                        if (offset == 0) {
                            mAnnouncementsList.clear();
                            mOffset = 0;
                        }
                        if (ObjectUtil.nonNull(bean)) {

                            // The page advances for any non-null reply, even one with no rows.
                            mPage += 1;
                            totalCount = bean.getTotalCount();
                            if (CollectionUtil.notEmpty(bean.getList())) {

                                mAnnouncementsList.addAll(bean.getList());
                                mOffset = mAnnouncementsList.size();
                            }
                        }
                        callback.getListSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getListFail(e);
                    }
                });
    }

    public List<AnnouncementBean.ListBean> getAnnouncementList() {
        return mAnnouncementsList;
    }
}
