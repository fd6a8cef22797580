/*
 * Loads frozen-amount detail records page by page through CapitalAccountModel and collects them in
 * one list that grows with each page. getFrozenDetailList(type, start, end, callback) starts a new
 * query: it resets the paging state and stores the filters. getMoreFrozenDetailList then requests
 * the next page with those stored filters. Every result, failure and "no more" signal goes back
 * through the presenter passed in. getFrozenType separately fetches the available frozen types.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class FrozenDetailListDataRepository {
    private CapitalAccountModel mModel;
    // 记录当前的页码
    private int mPage = 1; // 默认是1
    // 每页的条目数
    private static final int PAGE_COUNTER_ROWS = 10;
    // 获取下一页的索引
    private int mOffset = 0;
    // 交易明细总条数
    private int mTotalCount = 0;
    // 当前查询的序号，每次重新查询时递增
    private int mQueryId = 0;
    /**
     * The filters of the latest query, reused by each following page request.
     */
    private String mType;
    private String mStart;
    private String mEnd;
    /**
     * The same list object is handed out by getFrozenDetailList(), so callers see it cleared and
     * grown in place.
     */
    private List<FrozenDetailBean.DataBean> transactionList = new ArrayList<>();

    public FrozenDetailListDataRepository() {
        super();
        mModel = ModelManager.getModelInstance(CapitalAccountModel.class);
    }

    public void getFrozenType(final FrozenDetailListContract.Presenter callback) {
        QXHashMap hashMap = QXHashMap.getTokenHashMap();
        // The request is composed with the callback's lifecycle transformer, so the subscription
        // follows the presenter's lifecycle.
        mModel.getFrozenType(hashMap)
                .compose(RxJavaUtil.<TransactionTypeBean>getSingleFeedTransformer())
                .compose(callback.<TransactionTypeBean>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<TransactionTypeBean>() {
                    @Override
                    public void onSucceed(TransactionTypeBean bean) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getTransactionTypeSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(callback)) {
                            callback.getTransactionTypeFail(e);
                        }
                    }
                });
    }

    public void getFrozenDetailList(final String type, final String start, final String end, final FrozenDetailListContract.Presenter callback) {
        // Bumping the id makes any still-pending response from an earlier query be ignored in
        // onSucceed.
        mQueryId++;
        mPage = 1;
        mOffset = 0;
        mType = type;
        mStart = start;
        mEnd = end;
        // Resetting the total to 0 means a load-more before the first page arrives finds 0 <= 0
        // and reports no more data.
        mTotalCount = 0;

        getFrozenDetailList(mPage, mOffset, callback);
    }

    public void getMoreFrozenDetailList(FrozenDetailListContract.Presenter callback) {
        // Worked example: with 25 items in total, mOffset grows 10, 20, 25; at 25 <= 25 noMoreData
        // is reported and no request is sent. If a page comes back with empty data, mOffset stays
        // where it was while mPage still advances.
        if (mTotalCount <= mOffset) { // 没有更多的数据时
            callback.noMoreData();
            return;
        }

        getFrozenDetailList(mPage, mOffset, callback);
    }

    private void getFrozenDetailList(final int page, final int offset, final FrozenDetailListContract.Presenter callback) {
        // Captured at request time so the response can be checked against the query that is
        // current when it arrives.
        final int queryId = mQueryId;
        final QXHashMap hashMap = QXHashMap.getTokenHashMap();
        // Sends the stored filters, the page number, "countItems" set to "true" and 10 items per
        // page. The total used for paging is read from the response's getItems.
        hashMap.add("usageType", mType)
                .add("startTime", mStart)
                .add("endTime", mEnd)
                .add("page", page)
                .add("countItems", "true")
                .add("itemsPerPage", PAGE_COUNTER_ROWS);
        mModel.getFrozenDetail(hashMap)
                .compose(RxJavaUtil.<FrozenDetailBean>getSingleFeedTransformer())
                .compose(callback.<FrozenDetailBean>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<FrozenDetailBean>() {
                    @Override
                    public void onSucceed(FrozenDetailBean bean) {
                        // A newer query has started since this request was sent, so this response
                        // is dropped and neither the list nor the counters change.
                        if (queryId != mQueryId) { // 已被新的查询取代
                            return;
                        }
                        // An offset of 0 marks the first page of a query. The list is cleared
                        // here, when the response arrives, rather than when the request is sent,
                        // so old rows stay visible until they are replaced.
                        if(offset == 0) { //重新查询
                            transactionList.clear();
                            mOffset = 0;
                        }

                        if (ObjectUtil.nonNull(bean)) {
                            // The page number advances for any non-null response, including one
                            // with no rows.
                            mPage++;
                            mTotalCount = bean.getItems();
                            if (CollectionUtil.notEmpty(bean.getData())) {
                                transactionList.addAll(bean.getData());
                                // The offset follows the list size, for example 10 after the first
                                // page and 20 after the second.
                                mOffset = transactionList.size();
                            }

                        }


                        // Success is reported even when the bean is null, in which case the list
                        // and counters are left as they were.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getFrozenDetailSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(callback)) {
                            callback.getFrozenDetailFail(e);
                        }
                    }
                });
    }

    /**
     * Returns the shared list itself, which the repository keeps mutating as pages load.
     */
    public List<FrozenDetailBean.DataBean> getFrozenDetailList() {
        return transactionList;
    }

}
