/*
 * Runs the distributor home screen. subscribe sets up the attached view and starts the repository
 * fetch, the fetch result is forwarded to the view, and the help document is looked up in the
 * document store when asked for.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

public class DistributorsMainPresenter<V extends DistributorsMainContract.View> extends DistributorsMainContract.Presenter{

    protected DistributorsMainDataRepository mData;

    public DistributorsMainPresenter() {
        mData = new DistributorsMainDataRepository();
    }

    @Override
    public void subscribe() {
        // Without an attached view nothing is set up or fetched, so attachView has to run first.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            fetchData();
        }
    }

    @Override
    public void fetchData() {
        mData.fetchData(this);
    }

    @Override
    public void fetchDataSuccee(PartnerMainRpc partnerMainRpc) {
        // A null result or a detached view makes this callback do nothing.
        if (ObjectUtil.nonNull(partnerMainRpc) && ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showData(partnerMainRpc);
        }
    }

    @Override
    public void fetchDataFail(RxException rxException) {

    }

    @Override
    public DistributorDocRpc getDistributorDoc() {
        return (DistributorDocRpc) DocmentsDataRepository.getDoc(DocPath.DISTRIBUTOR);
    }
}
