/*
 * Drives the promotion screen. On subscribe it first asks the view to fill itself from the
 * distributor document, then starts the referral request, and passes the repository's result on to
 * the view. Each step first checks that a view is attached, so calls made while no view is
 * attached are dropped.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

public class DistributorsPromotionPresenter<V extends DistributorsPromotionContract.View>
        extends DistributorsPromotionContract.Presenter{

    private DistributorsPromotionDataRepository mModel;

    public DistributorsPromotionPresenter() {
        mModel = new DistributorsPromotionDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        getPartnerReferral();

    }

    @Override
    public void getPartnerReferral() {
        if (ObjectUtil.nonNull(getMvpView())) {
            // The attached view's context goes to the request's observer; with no view attached,
            // no request is sent at all.
            mModel.getPartnerReferral(getMvpView().getContext(),this);
        }
    }

    @Override
    public void getPartnerReferralSuccess(PartnerReferralBean result) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerReferralSuccess(result);
        }

    }

    @Override
    public void getPartnerReferralFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerReferralFail(e);
        }

    }

    @Override
    public DistributorDocRpc getDistributorDoc() {
        // Reads the document stored under the distributor path and casts it; null passes through,
        // and the view checks for it.
        return (DistributorDocRpc) DocmentsDataRepository.getDoc(DocPath.DISTRIBUTOR);
    }
}
