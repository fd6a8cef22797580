/*
 * Drives the outline screen. subscribe prepares the view and starts the refresh indicator, and
 * fetchData asks the repository to load. The repository then calls back fetchDataSuccee or
 * fetchDataFail. Every view call is guarded by a non-null mMvpView check, so callbacks after
 * detach do nothing.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

public class DistributorsOutlinePresenter<V extends DistributorsOutlineContract.View> extends DistributorsOutlineContract.Presenter {

    protected DistributorsOutlineDataRepository mData;

    public DistributorsOutlinePresenter() {
        mData = new DistributorsOutlineDataRepository();
    }

    @Override
    public void subscribe() {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData() {
        mData.fetchData(this);
    }

    @Override
    public void fetchDataSuccee(PartnerOutlineRpc result) {
        // A null result shows nothing. Otherwise the refresh indicator is stopped, then the
        // outline is shown, then the cached distributor document is applied.
        if(ObjectUtil.nonNull(result) && ObjectUtil.nonNull(mMvpView)){
            mMvpView.showRefreshFinish();
            mMvpView.showData(result);
            mMvpView.showDoc();
        }
    }

    @Override
    public void fetchDataFail(RxException exception) {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.showRefreshFinish();
            mMvpView.showException(exception);
        }
    }

    @Override
    public DistributorDocRpc getDistributorDoc() {
        // The document for DocPath.DISTRIBUTOR is cast, so the repository must hold a
        // DistributorDocRpc under that path.
        return (DistributorDocRpc) DocmentsDataRepository.getDoc(DocPath.DISTRIBUTOR);
    }
}
