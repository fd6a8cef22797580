/*
 * Keeps paging state and the list of related clients gathered so far, requesting one page of ten
 * rows per call with a token map and reporting back to the presenter passed in. A refresh resets
 * page and offset before requesting. Load-more requests only while the server's total item count
 * exceeds the rows already held. On success the page counter advances, rows are appended, and the
 * presenter is told of account info and then of success; failures go straight to its fetch-fail
 * callback.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerRelateClientModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PartnerRCListDataRepository {

    private static final int PAGE_COUNTER_ROWS = 10; // 每页条数

    private int mPage = 1; // 当前页码，初始1

    protected int mOffset = 0; // 当前偏移位置，初始为0

    private int totalCount = 0; // 总条目数

    private List<RelateClientRpc.PageListBean.DataBean> mServiceList = new ArrayList<>();

    private PartnerRelateClientModel mModel = ModelManager.getModelInstance(PartnerRelateClientModel.class);

    /**
     * 刷新
     */
    public void fetchData(PartnerRCListContract.Presenter callback, String type) {
        mPage = 1;
        mOffset = 0;
        fetchData(mPage, mOffset, callback,type);
    }

    /**
     * 加载更多
     */
    public void fetchMoreData(PartnerRCListContract.Presenter callback, String type) {
        // totalCount comes from the last response, so before any success it is 0 and load-more
        // reports no more data. Example: 25 items with 20 held sends another request; 20 of 20
        // stops.
        if (totalCount > mOffset) {
            fetchData(mPage, mOffset, callback, type);
        } else {
            callback.noMoreData();
        }
    }

    /**
     * 数据请求
     */
    public void fetchData(final int page, final int offset, final PartnerRCListContract.Presenter callback, String type) {
        mModel.getPartnerRelate(type,
                QXHashMap.getTokenHashMap()
                        .add("page", page)
                        .add("perPage", PAGE_COUNTER_ROWS)
                        .add("countItems", true)
        )
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<RelateClientRpc>() {

                    @Override
                    public void onSucceed(RelateClientRpc rpc) {
                        // A refresh clears the old rows only when the new response arrives, so the
                        // previous rows stay in the list during the request.
                        if (offset == 0) {
                            mServiceList.clear();
                            mOffset = 0;
                        }

                        if (ObjectUtil.nonNull(rpc) && ObjectUtil.nonNull(rpc.getPageList())) {
                            // The page advances whenever a page list is returned, even one with no
                            // data.
                            mPage++;
                            totalCount = rpc.getPageList().getItems();
                            if (CollectionUtil.notEmpty(rpc.getPageList().getData())) {
                                mServiceList.addAll(rpc.getPageList().getData());
                                // The offset tracks the rows held, e.g. two pages of 10 give 20.
                                mOffset=mServiceList.size();
                            }
                        }
                        if (ObjectUtil.nonNull(rpc) && ObjectUtil.nonNull(rpc.getAccountInfo())) {
                            callback.fetchAccountInfoSuccess(rpc.getAccountInfo());
                        }
                        // Reached on each successful response, so the view redraws even when the
                        // response body was null.
                        callback.fetchDataSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.fetchDataFail(e);
                    }
                });
    }

    /**
     * Returns the field itself, so the presenter and the adapter read the same list this class
     * keeps appending to.
     */
    public List<RelateClientRpc.PageListBean.DataBean> getServiceList() {
        return mServiceList;
    }
}
