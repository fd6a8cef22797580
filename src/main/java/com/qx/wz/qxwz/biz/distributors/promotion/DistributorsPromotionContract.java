/*
 * Defines how the promotion screen's presenter and view talk to each other. The presenter starts
 * the referral request, supplies the distributor document and forwards success or failure to the
 * view's matching method. The view's initView fills in text from the document.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;

/**
 * @Description: 分销商推广合同
 */
interface DistributorsPromotionContract extends IContract {

    abstract class Presenter extends BasePresenter<View> {

      public abstract void  getPartnerReferral();

      public abstract void  getPartnerReferralSuccess(PartnerReferralBean result);

      public abstract void  getPartnerReferralFail(RxException e);

      public abstract DistributorDocRpc getDistributorDoc();

    }

    abstract class View extends BaseView {

      public abstract void initView();

      public abstract void getPartnerReferralSuccess(PartnerReferralBean result);

      public abstract void  getPartnerReferralFail(RxException e);

    }

}
