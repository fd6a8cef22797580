/*
 * Holds the status string and a RechargeRepository built for that status. Requests go to the
 * repository with this presenter as the callback target, and results are passed to the attached
 * view when one is still attached. subscribe must follow attachView, because it calls the view
 * directly.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class RechargeFragmentPresenter extends RechargeFragmentContract.Presenter {
    private RechargeRepository mRepository;
    private String mStatus;
    private Context mContext;

    public RechargeFragmentPresenter(String status) {
        this.mStatus = status;
        // The repository gets the same status, so paging and the list it keeps stay tied to this
        // tab.
        this.mRepository = new RechargeRepository(status);
    }

    @Override
    public void subscribe() {
        mMvpView.initView();
        // Kept so transferInfoByCode can pass a context to the repository.
        this.mContext = getContext();
    }

    @Override
    public void getRechargeRecordList() {
        // Resets the refresh UI before the request begins.
        getMvpView().showRefreshStart();
        mRepository.getRechargeRecordList(this);
    }

    @Override
    public void onRecordListSuccess() {
        // Callbacks check for a view because the fragment's onDestroy detaches it.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().onRecordListSuccess();
        }
    }

    @Override
    public void getMoreRecordListsList() {
        // Loads the next page through the repository; results come back through the same callbacks
        // as a full load.
        mRepository.getMoreRechargeRecordList(this);
    }

    @Override
    public List<RechargeRecordRpc.DataBean> getAdapterList() {
        // The repository's list is what the view shows; the view takes it again after every
        // successful load.
        return mRepository.getRechargeRecordList();
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public void onRecordListFail(RxException throwable) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().onRecordListFail(throwable);
        }
    }

    @Override
    public void transferInfoByCode(String remittanceNo) {
        mRepository.transferInfoByCode(mContext, remittanceNo, this);
    }

    @Override
    public void onTransferInfoSuccess(TransferInfoRpc transferInfoRpc) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().onTransferInfoSuccess(transferInfoRpc);
        }
    }

    @Override
    public void onTransferInfoFail(RxException throwable) {
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }
}
