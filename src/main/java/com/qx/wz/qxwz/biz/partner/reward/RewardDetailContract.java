/*
 * Declares the contract between the reward-detail presenter and its view: the presenter loads
 * rewards for a year and reports success or failure back, while the view initialises itself and
 * renders either outcome.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

import java.util.List;

interface RewardDetailContract extends IContract {

    /**
     * Besides loading, the presenter supplies the selectable years, the current year choice and
     * the document whose cashback description the view shows.
     */
    abstract class Presenter extends BasePresenter<RewardDetailContract.View> {
        // 通过年份获取 奖励
        public abstract void getPartnerReward(int year);

        //获取成功
        public abstract void getPartnerRewardSuccess(PartnerRewardBean bean);

        //获取失败
        public abstract void getPartnerRewardFail(RxException e);

        //获取选择时间数组
        public abstract List<Integer> getTimeList();

        //获取选择时间
        public abstract Integer getSelYear();

        //获取奖励说明文档
        public abstract PartnerDocRpc getPartnerDoc();
    }

    abstract class View extends BaseView {


        //页面初始化
        public abstract void initView();

        //获取成功
        public abstract void getPartnerRewardSuccess(PartnerRewardBean bean);

        //获取失败
        public abstract void getPartnerRewardFail(RxException e);

    }
}
