/*
 * Drives the outline screen. subscribe prepares the view and starts the refresh animation.
 * fetchData hands this presenter to the repository, and the repository calls back into the success
 * or failure method, which updates the attached view.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

public class PartnerOutlinePresenter<V extends PartnerOutlineContract.View> extends PartnerOutlineContract.Presenter {

    protected PartnerOutlineDataRepository mData;

    public PartnerOutlinePresenter() {
        this.mData = new PartnerOutlineDataRepository();
    }

    /**
     * Does not fetch by itself: showRefreshStart calls autoRefresh in the view, whose onRefresh
     * listener then calls fetchData.
     */
    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData() {
        mData.fetchData(this);
    }

    /**
     * With a null model nothing is called, so the refresh indicator keeps running and the view
     * stays unchanged. showDoc runs after showData, so the document text is set last.
     */
    @Override
    public void fetchDataSuccee(PartnerOutlineRpc model) {
        if (ObjectUtil.nonNull(model) && ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showRefreshFinish();
            mMvpView.showData(model);
            mMvpView.showDoc();
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showRefreshFinish();
            mMvpView.showException(e);
        }
    }

    /**
     * The cast assumes the document stored under DocPath.PARTNER is a PartnerDocRpc.
     */
    @Override
    public PartnerDocRpc getPartnerDoc() {
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);
    }

}
