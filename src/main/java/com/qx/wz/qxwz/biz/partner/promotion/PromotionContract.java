package com.qx.wz.qxwz.biz.partner.promotion;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

/**
 * Presenter and view for the referral page. Success and failure pass from the presenter to the
 * view under matching names.
 */
interface PromotionContract extends IContract {

    /**
     * getPartnerDoc is read synchronously by the view's initView and may return null; callers
     * check for that.
     */
    abstract class Presenter extends BasePresenter<PromotionContract.View> {

        /**
         * method description 获取推广返佣信息
         *
         * @return void
         */
        public abstract void getPartnerReferral();

        /**
         * notes: 获取推广返佣信息成功
         *
         * @param partnerReferralBean 推广返佣信息
         */
        public abstract void getPartnerReferralSuccess(PartnerReferralBean partnerReferralBean);

        /**
         * notes: 获取推广返佣信息失败
         *
         * @param exception exception
         */
        public abstract void getPartnerReferralFail(RxException exception);

        /**
         * <pre>
         *     method desc  获取合伙人文档配置
         * </pre>
         */
        public abstract PartnerDocRpc getPartnerDoc();
    }

    /**
     * initView runs before the referral request. This way the share info from the doc exists
     * before the referral link is written into it.
     */
    abstract class View extends BaseView {

        /**
         * method description 初始化view
         *
         * @return void
         */
        public abstract void initView();

        /**
         * notes: 获取推广返佣信息成功
         *
         * @param partnerReferral 推广返佣信息
         */
        public abstract void getPartnerReferralSuccess(PartnerReferralBean partnerReferral);

        /**
         * notes: 获取推广返佣信息失败
         *
         * @param exception exception
         */
        public abstract void getPartnerReferralFail(RxException exception);

    }
}
