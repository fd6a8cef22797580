/*
 * Defines the two halves of the reward detail screen: the View draws results, and the Presenter
 * loads rewards for a year and hands back success or failure. The Presenter also supplies the
 * selectable years, the currently selected year and the distributor document whose text backs the
 * help dialog. DistributorsRewardDetailPresenter and DistributorsRewardDetailView are the
 * implementations.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;

import java.util.List;

/**
 * @Description: 分销商奖励契约类
 */
interface DistributorsRewardDetailContract extends IContract {

    abstract class View extends BaseView {

        /**
         * 初始化 View
         */
        public abstract void initView();

        /**
         * 获取奖励金额成功
         *
         * @param partnerRewardBean
         */
        public abstract void getPartnerRewardSuccess(PartnerRewardBean partnerRewardBean);

        /**
         * 获取奖励金额失败
         *
         * @param error
         */
        public abstract void getPartnerRewardFail(RxException error);
    }

    /**
     * getPartnerRewardSuccess and getPartnerRewardFail are the callbacks the repository invokes;
     * the presenter relays them to the View methods of the same names.
     */
    abstract class Presenter extends BasePresenter<DistributorsRewardDetailContract.View> {

        /**
         * 获取奖励
         *
         * @param year
         */
        abstract public void getPartnerReward(int year);

        /**
         * 获取奖励金额成功
         *
         * @param partnerRewardBean
         */
        public abstract void getPartnerRewardSuccess(PartnerRewardBean partnerRewardBean);

        /**
         * 获取奖励金额失败
         *
         * @param error
         */
        public abstract void getPartnerRewardFail(RxException error);

        /**
         * 获取年份列表
         *
         * @return List
         */
        public abstract List<Integer> getTimeList();

        /**
         * 获取选择年份
         *
         * @return Integer
         */
        public abstract Integer getSelYear();

        /**
         * 获取当前分销商文档
         * @return DistributorDocRpc
         */
        public abstract DistributorDocRpc getDistributorDoc();
    }
}
