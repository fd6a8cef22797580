/*
 * Keeps the selected year and drives loading: subscribe initialises the view, picks a year if none
 * is set, then requests that year's rewards through the repository. The repository reports back
 * through the success and failure methods, which are relayed to the attached view. Year choices
 * run from 2019 up to the current calendar year, newest first, and view calls are skipped while no
 * view is attached.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DistributorsRewardDetailPresenter<V extends DistributorsRewardDetailContract.View> extends DistributorsRewardDetailContract.Presenter{

    private DistributorsRewardDetailDataRepository mModel;
    /**
     * 0 means no year has been chosen yet; getTimeList and getPartnerReward set it.
     */
    private int mSelYear;

    private static final int BASE_YEAR = 2019;

    /**
     * 构造函数
     */
    public DistributorsRewardDetailPresenter() {
        mModel = new DistributorsRewardDetailDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        if (mSelYear == 0){
            // Reached only when initView did not run; otherwise initView's call to getTimeList has
            // already set mSelYear.
            getTimeList();
        }
        getPartnerReward(mSelYear);
    }

    @Override
    public void getPartnerReward(int year) {
        // Stored before the request, so a retry through getSelYear repeats the year last asked
        // for, even if that request failed.
        mSelYear = year;
        if (ObjectUtil.nonNull(getMvpView())) {
            mModel.getPartnerReward(getMvpView().getContext(), year, this);
        }
    }

    @Override
    public void getPartnerRewardSuccess(PartnerRewardBean partnerRewardBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerRewardSuccess(partnerRewardBean);
        }
    }

    @Override
    public void getPartnerRewardFail(RxException error) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getPartnerRewardFail(error);
        }
    }

    @Override
    public List<Integer> getTimeList() {
        List<Integer> lsTime = new ArrayList<>();
        if (ObjectUtil.nonNull(Calendar.getInstance())){
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Example: in 2022, d is 3 and the list is [2022, 2021, 2020, 2019]; a clock set
            // before 2019 yields just [2019].
            if (year >= BASE_YEAR){
                int d = year - BASE_YEAR;
                for (int i = d; i >= 0; i--){
                    lsTime.add(BASE_YEAR + i);
                }
            }else {
                lsTime.add(BASE_YEAR);
            }
            if (CollectionUtil.notEmpty(lsTime) && lsTime.size() > 0){
                // The list always holds at least one entry, so each call resets the selection to
                // the newest year.
                mSelYear = lsTime.get(0);
            }
        }
        return lsTime;
    }

    @Override
    public Integer getSelYear() {
        if (mSelYear == 0){
            getTimeList();
        }
        return mSelYear;
    }

    @Override
    public DistributorDocRpc getDistributorDoc() {
        return DocmentsDataRepository.<DistributorDocRpc>getDoc(DocPath.DISTRIBUTOR);
    }
}
