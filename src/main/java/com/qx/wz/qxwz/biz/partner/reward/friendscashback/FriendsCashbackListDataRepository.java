/*
 * Loads the friends-cashback list page by page from CapitalAccountModel and keeps every loaded row
 * in one list. A refresh resets page, offset and total, then asks for page 1. A load-more asks for
 * the next page only while the server's total exceeds the rows held; otherwise it calls
 * noMoreData. Each response replaces the stored FriendsCashback, appends its rows and moves the
 * counters. It then reports success or failure to the presenter passed as callback, which also
 * supplies the lifecycle transformer.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.FriendsCashback;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendsCashbackListDataRepository {
    private CapitalAccountModel mModel;
    private String mAffiliateUserId;
    /**
     * mPage is the next page to request, starting at 1; mOffset is the number of rows held;
     * mTotalCount is the item total the server last reported.
     */
    private int mPage = 1;
    private int mOffset = 0;
    private final static int PAGE_COUNTER_ROWS = 10;//每页加载10条
    private int mTotalCount = 0;
    private List<FriendsCashback.PageListBean.DataBean> transactionList;
    private FriendsCashback mFriendsCashback;

    public FriendsCashbackListDataRepository() {
        transactionList = new ArrayList<>();
        mModel = ModelManager.getModelInstance(CapitalAccountModel.class);
    }

    /**
     * State is reset before the request, but the list itself is cleared only once the response
     * arrives, so the old rows stay in place until then.
     */
    public void getFriendsCashbackList(String affiliateUserId, FriendsCashbackListContract.Presenter callback) {
        mPage = 1;
        mOffset = 0;
        mAffiliateUserId = affiliateUserId;
        mTotalCount = 0;
        //获取数据
        getFriendsCashbackList(mPage, mOffset, callback);
    }


    public void getMoreFriendsCashbackList(FriendsCashbackListContract.Presenter callback) {
        // For example, a total of 25 with 20 rows held requests page 3, and at 25 rows it calls
        // noMoreData; right after a reset the total is 0, so load-more reports no more data until
        // the first response lands.
        if (mTotalCount > mOffset) {
            getFriendsCashbackList(mPage, mOffset, callback);
        } else {
            callback.noMoreData();
        }
    }

    /**
     * 获取好友返现列表数据
     *
     * @param callback
     */
    private void getFriendsCashbackList(final int page, final int offset, final FriendsCashbackListContract.Presenter callback) {
        // Parameters are the token map plus the affiliate id, the page and 10 items per page.
        QXHashMap hashMap = QXHashMap.getTokenHashMap();
        hashMap.add("affiliateUserId", mAffiliateUserId)
                .add("page", page)
                .add("itemsPerPage", PAGE_COUNTER_ROWS);
        mModel.getFriendsCashbackList(hashMap)
                .compose(RxJavaUtil.<FriendsCashback>getSingleFeedTransformer())
                .compose(callback.<FriendsCashback>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<FriendsCashback>() {
                    @Override
                    public void onSucceed(FriendsCashback friendsCashback) {
                        mFriendsCashback = friendsCashback;
                        // An offset of 0 marks a first-page load, so rows from earlier loads are
                        // dropped before the new ones are appended.
                        if (0 == offset) {//刷新
                            transactionList.clear();
                            mOffset = 0;
                        }
                        if (ObjectUtil.nonNull(friendsCashback) && ObjectUtil.nonNull(friendsCashback.getPageList())) {
                            // The page advances whenever a page list comes back, even an empty
                            // one, while the offset moves only when rows arrive; a first page of
                            // 10 with 25 items leaves mPage 2, mOffset 10 and mTotalCount 25.
                            mPage++;
                            mTotalCount = friendsCashback.getPageList().getItems();
                            if (CollectionUtil.notEmpty(friendsCashback.getPageList().getData())) {
                                transactionList.addAll(friendsCashback.getPageList().getData());
                                mOffset = transactionList.size();
                            }
                        }
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getFriendsCashbackListSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // On failure the counters and the list are left unchanged, so a later
                        // load-more requests the same page again.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getFriendsCashbackListFail(e);
                        }
                    }
                });
    }

    /**
     * Returns the live list rather than a copy, so holders see later appends and clears.
     */
    public List<FriendsCashback.PageListBean.DataBean> getFriendsCashbackList() {
        return transactionList;
    }

    public FriendsCashback getFriendsCashback() {
        return mFriendsCashback;
    }
}
