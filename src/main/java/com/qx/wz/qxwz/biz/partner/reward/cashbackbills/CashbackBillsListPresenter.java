/*
 * Drives the cashback bill list. subscribe sets up the attached view, works out a default start
 * and end time, and requests the first page for the bill number the presenter was built with.
 * Later refreshes and next-page loads go through the repository. Its results come back through the
 * success, failure and no-more-data callbacks and are passed to the view when one is attached. The
 * getters hand back the repository's own row list and bill detail.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

/**
 * Desc : 返现账单明细
 */

public class CashbackBillsListPresenter<V extends CashbackBillsListContract.View> extends CashbackBillsListContract.Presenter {

    /**
     * 倒叙按照创建时间 默认查询 起始日期
     */
    private String mStartTime;
    /**
     * 默认当前日期 结束日期
     */
    private String mEndTime;

    private TranscationTimeManager mTranscationTimeManager;

    private CashbackBillsListDataRepository mModel;


    private String mBillNo;

    public CashbackBillsListPresenter(String billNo) {
        this.mModel = new CashbackBillsListDataRepository();
        mBillNo = billNo;
    }

    @Override
    public void subscribe() {
        // Without an attached view nothing is set up or loaded, including the time manager, so
        // getTranscationTimeManager keeps returning null.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
            mTranscationTimeManager = new TranscationTimeManager();
            mStartTime = mTranscationTimeManager.getStartTimeYY_MM_DD_HHMMSS();
            mEndTime = mTranscationTimeManager.getEndTimeYY_MM_DD_HHMMSS();
            getCashbackBillsList(mBillNo);

        }
    }

    @Override
    public void fetchData() {
        getCashbackBillsList(mBillNo);
    }


    @Override
    public void getCashbackBillsList(String billNo) {
        // The view shows its refresh state before the request is sent. The repository resets
        // paging, so this always restarts from page one.
        getMvpView().showRefreshStart();
        mModel.getCashbackBillsList(billNo, this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreCashbackBillsList() {
        mModel.getMoreCashbackBillsList(this);
    }

    /**
     * 获取账单历史列表成功
     */
    @Override
    public void getCashbackBillsListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCashbackBillsListSuccess();
        }
    }

    @Override
    public List<CashbackBillDetail.PageListBean.DataBean> getAdapterList() {
        return mModel.getCashbackBillsList();
    }

    /**
     * 获取账单详情
     *
     * @return
     */
    @Override
    public CashbackBillDetail getFriendsCashback() {
        return mModel.getFriendsCashback();
    }

    /**
     * 获取账单历史列表失败
     *
     * @param e
     */

    @Override
    public void getCashbackBillsListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCashbackBillsListFail(e);
        }
    }

    @Override
    public TranscationTimeManager getTranscationTimeManager() {
        return mTranscationTimeManager;
    }

    @Override
    public PartnerDocRpc getPartnerDoc() {
        // Returns the document stored under the partner path, cast to the partner document type.
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);

    }
}
