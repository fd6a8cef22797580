/*
 * Drives the reward-detail screen: subscribe initialises the attached view and loads rewards for
 * the selected year through RewardDetailDataRepository, whose callbacks return here and go on to
 * the view if one is still attached. mSelYear holds the chosen year; getTimeList builds the
 * selectable years and also resets mSelYear to the newest of them.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RewardDetailPresenter<V extends RewardDetailContract.View> extends RewardDetailContract.Presenter {
    private RewardDetailDataRepository mModel = new RewardDetailDataRepository();
    private static final int BASE_YEAR = 2019; //起始年份
    //奖励时间
    private int mSelYear;


    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        // With a view attached, initView has normally set mSelYear already through getTimeList;
        // this covers a missing view.
        if (mSelYear == 0) {
            getTimeList();
        }
        getPartnerReward(mSelYear);
    }

    @Override
    public void getPartnerReward(int year) {
        // The year is stored even with no view attached, so a later getSelYear returns it.
        mSelYear = year;
        if (ObjectUtil.nonNull(getMvpView())) {
            mModel.getPartnerReward(getMvpView().getContext(), mSelYear, this);
        }
    }

    @Override
    public void getPartnerRewardSuccess(PartnerRewardBean bean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerRewardSuccess(bean);
        }
    }

    @Override
    public void getPartnerRewardFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerRewardFail(e);
        }
    }

    @Override
    public List<Integer> getTimeList() {
        List<Integer> list = new ArrayList<>();
        if (ObjectUtil.nonNull(Calendar.getInstance())) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (currentYear >= BASE_YEAR) {
                // Years run newest first down to BASE_YEAR; when the current year is BASE_YEAR + 2
                // the list is BASE_YEAR + 2, BASE_YEAR + 1, BASE_YEAR.
                for (int i = currentYear - BASE_YEAR; i >= 0; i--) {
                    list.add(BASE_YEAR + i);
                }
            } else {
                // A clock earlier than BASE_YEAR still yields a one-item list.
                list.add(BASE_YEAR);
            }
            if (CollectionUtil.notEmpty(list) && list.size() > 0) {
                mSelYear = list.get(0);
            }
        }
        return list;
    }

    @Override
    public Integer getSelYear() {
        // 0 means no year chosen yet, so the list is built to pick the newest one.
        if (mSelYear == 0) {
            getTimeList();
        }
        return mSelYear;
    }

    @Override
    public PartnerDocRpc getPartnerDoc() {
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);
    }
}
