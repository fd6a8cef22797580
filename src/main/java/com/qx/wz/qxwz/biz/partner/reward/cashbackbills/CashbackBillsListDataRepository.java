/*
 * Loads the rows of one cashback bill page by page and keeps them in one growing list. A first
 * load resets paging and asks for page one. Each later load asks for the next page only while the
 * reported total is greater than the number of rows held; otherwise it tells the presenter there
 * is no more data. Each response updates the list, the page counter and the total, then reports
 * success or failure to the presenter, which reads the list and the bill detail back.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CashbackBillsListDataRepository {

    /**
     * 页容量
     */
    private static final int PAGE_COUNTER_ROWS = 10;

    /**
     * mPage is the next page to request and mOffset is the number of rows held; only a successful
     * response moves them forward.
     */
    private int mPage = 1;
    private int mOffset = 0;

    private int mTotalCount = 0;

    /**
     * 账单详细及账单项数据列表
     */
    private List<CashbackBillDetail.PageListBean.DataBean> transactionList;

    /**
     * 资金账户Model
     */
    private CapitalAccountModel mModel;

    /**
     * 账单明细唯一标识
     */
    private String mBillNo;
    /**
     * 账单详情
     */
    private CashbackBillDetail mCashbackBillDetail;

    public CashbackBillsListDataRepository() {
        transactionList = new ArrayList<>();
        mModel = ModelManager.getModelInstance(CapitalAccountModel.class);
    }

    /**
     * 接口获取账单详细项数据列表
     *
     * @param billNo   账单明细
     * @param presener
     */
    public void getCashbackBillsList(String billNo, final CashbackBillsListContract.Presenter presener) {
        // Resets the paging state and the total so that the next response replaces the list
        // instead of adding to it.
        mPage = 1;
        mOffset = 0;
        mBillNo = billNo;
        mTotalCount = 0;
        getCashbackBillsList(mPage, mOffset, presener);
    }

    /**
     * 分页加载数据列表
     *
     * @param presener
     */
    public void getMoreCashbackBillsList(final CashbackBillsListContract.Presenter presener) {
        // Example: with a total of 25 and 20 rows held, this asks for page 3. Once 25 rows are
        // held, or if the total is still 0, noMoreData is reported instead.
        if (mTotalCount > mOffset) {
            getCashbackBillsList(mPage, mOffset, presener);
        } else {
            presener.noMoreData();
        }
    }

    private void getCashbackBillsList(final int page, final int offset, final CashbackBillsListContract.Presenter callback) {
        mModel.getCashbackBillsDetail(QXHashMap.getTokenHashMap()
                .add("billNo", mBillNo)
                .add("page", page)
                .add("itemsPerPage", PAGE_COUNTER_ROWS))
                .compose(RxJavaUtil.<CashbackBillDetail>getSingleFeedTransformer())
                .compose(callback.<CashbackBillDetail>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<CashbackBillDetail>() {
                    @Override
                    public void onSucceed(CashbackBillDetail result) {
                        mCashbackBillDetail = result;
                        // An offset of 0 marks a first load, so the earlier rows are dropped
                        // before the new ones are added.
                        if (offset == 0) {
                            transactionList.clear();
                            mOffset = 0;
                        }
                        if (ObjectUtil.nonNull(result) && ObjectUtil.nonNull(result.getPageList())) {
                            // The page number moves forward even when the returned data list is
                            // empty, while the offset moves only when rows arrive.
                            mPage = mPage + 1;
                            mTotalCount = result.getPageList().getItems();
                            if (CollectionUtil.notEmpty(result.getPageList().getData())) {
                                transactionList.addAll(result.getPageList().getData());
                                mOffset = transactionList.size();
                            }
                        }
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getCashbackBillsListSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getCashbackBillsListFail(e);
                        }
                    }
                });
    }

    public List<CashbackBillDetail.PageListBean.DataBean> getCashbackBillsList() {
        return transactionList;
    }

    /**
     * 账单详情
     *
     * @return
     */
    public CashbackBillDetail getFriendsCashback() {
        return mCashbackBillDetail;
    }
}
