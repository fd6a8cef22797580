/*
 * Connects the rebate order view to its repository. Requests go to the repository with this
 * presenter as the callback, and each callback reaches the view only while a view is attached. The
 * list and the last response are read straight from the repository. The partner document comes
 * from the shared document store.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class PartnerRebateOrderPresenter<V extends PartnerRebateOrderContract.View> extends PartnerRebateOrderContract.Presenter {

    protected PartnerRebateOrderDataRepository mData;

    public PartnerRebateOrderPresenter() {
        mData = new PartnerRebateOrderDataRepository();
    }

    @Override
    public void subscribe() {

        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData(){
        mData.fetchData(this);
        // A refresh starts both the list request and the outline request; they complete
        // independently, and a success of either one leads to showDoc.
        mData.getPartnerOutlineInfo(this);
    }

    @Override
    public void fetchMoreData(){
        mData.fetchMoreData(this);
    }

    @Override
    public void fetchDataSuccess() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataSuccess();
            // The document is redrawn after every list success, including load-more pages.
            mMvpView.showDoc();

        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataFail(e);
        }
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.noMoreData();
        }

    }

    @Override
    public List<BillListBean.DataBean> getAdapterList() {
        return mData.getList();
    }

    @Override
    public BillListBean getBillListBean() {
        return mData.getBillListBean();
    }

    @Override
    public PartnerDocRpc getPartnerDoc() {
        // The cast expects the store to hold a PartnerDocRpc under the partner path.
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);
    }

    @Override
    public void getPartnerOutlineInfoSuccess(PartnerOutlineRpc outlineRpc) {
        if (ObjectUtil.nonNull(mMvpView))
            mMvpView.getPartnerOutlineInfoSuccess(outlineRpc);
    }

}
