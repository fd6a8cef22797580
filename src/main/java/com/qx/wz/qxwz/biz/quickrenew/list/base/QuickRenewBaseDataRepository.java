/*
 * Keeps the paging state and the accumulated rows for one renewal status, and fetches pages of 20
 * rows from QuickRenewModel. A refresh resets page and offset and replaces the list, while a
 * load-more requests the next page and appends to it. Either way the result is reported to the
 * presenter passed in. The rows stay in mServiceList between calls, and the presenter hands that
 * same list to the view.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.QuickRenewBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.QuickRenewModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickRenewBaseDataRepository {
    private static final int PAGE_COUNTER_ROWS = 20; //20条数据/每页
    private final QuickRenewModel mModel;
    /**
     * Next page number to request; it advances only after a non-null response.
     */
    private int mPage = 1;
    /**
     * Number of rows held so far, compared with totalCount to decide whether more pages exist.
     */
    protected int mOffset = 0;
    private int totalCount = 0;
    private List<QuickRenewBean.ResultBean> mServiceList = new ArrayList<>();
    private int mStatus;

    public QuickRenewBaseDataRepository(int status) {
        mStatus = status;
        mModel = ModelManager.getModelInstance(QuickRenewModel.class);
    }

    public void getList(QuickRenewBaseContract.Presenter presenter) {
        mPage = 1;
        mOffset = 0;
        getList(mPage, mOffset, presenter);
    }

    public void getMoreList(QuickRenewBaseContract.Presenter presenter) {
        // Example with 45 rows: after successive pages the offset is 20, then 40, then 45, and at
        // 45 the test fails, so the view is told there is no more data.
        if (totalCount > mOffset) {
            getList(mPage, mOffset, presenter);
        } else {
            presenter.noMoreData();
        }
    }

    private void getList(int page, int offset, QuickRenewBaseContract.Presenter callback) {
        mModel.getRenewlist(QXHashMap.getTokenHashMap()
                .add("status", mStatus)
                .add("page", page)
                .add("perPage", PAGE_COUNTER_ROWS))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<QuickRenewBean>() {
                    @Override
                    public void onSucceed(QuickRenewBean quickRenewBean) {
                        // An offset of 0 marks a refresh, so the old rows are dropped only when
                        // the new page arrives, not when the request starts.
                        if (0 == offset) {
                            mServiceList.clear();
                            mOffset = 0;
                        }

                        if (ObjectUtil.nonNull(quickRenewBean)) {
                            mPage++;
                            //返回总条目数
                            totalCount = quickRenewBean.getTotalCount();
                            if (CollectionUtil.notEmpty(quickRenewBean.getResult())) {
                                mServiceList.addAll(quickRenewBean.getResult());
                                mOffset = mServiceList.size();
                            }
                        }
                        // Runs even when the body is null, passing on the previous total.
                        callback.getTotalCount(totalCount);
                        callback.getListSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getListFail(e);
                    }
                });
    }

    public List<QuickRenewBean.ResultBean> getServiceList() {
        return mServiceList;
    }
}
