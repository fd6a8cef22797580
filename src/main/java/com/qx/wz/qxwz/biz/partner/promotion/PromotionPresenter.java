/*
 * Links PromotionView and PromotionDataRepository: subscribe first initialises the view, which
 * pulls the partner doc through getPartnerDoc, and then requests the referral data. Repository
 * results reach the view only while one is attached. getPartnerDoc reads straight from
 * DocmentsDataRepository under DocPath.PARTNER, with no request of its own.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

/**
 *******************************************************
 *@file PromotionPresenter.java
 *@brief 推广返佣码
 ********************************************************
 */
public class PromotionPresenter<V extends PromotionContract.View> extends PromotionContract.Presenter {
    private PromotionDataRepository mModel;

    public PromotionPresenter(){
        mModel = new PromotionDataRepository();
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
        // Unlike the result callbacks, the request itself is skipped when no view is attached,
        // since it needs the view's context.
        if (ObjectUtil.nonNull(getMvpView())) {
            mModel.getPartnerReferral(getMvpView().getContext(), this);
        }
    }

    @Override
    public void getPartnerReferralSuccess(PartnerReferralBean partnerReferral) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerReferralSuccess(partnerReferral);
        }
    }

    @Override
    public void getPartnerReferralFail(RxException exception) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerReferralFail(exception);
        }
    }

    @Override
    public PartnerDocRpc getPartnerDoc() {
        // The cast holds only if the PARTNER entry is a PartnerDocRpc; another type throws
        // ClassCastException. A null entry is returned as is and checked by initView.
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);
    }
}
