/*
 * Connects RechargeView to RechargeDataRepository. subscribe asks the view to initialise and then
 * starts the profile load. The repository calls back into getMineDataSuccess or getMineDataFail,
 * and these forward to the view. Every method first checks that a view is attached, so results
 * that arrive after the view is gone are dropped.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.utils.ObjectUtil;

public class RechargePresenter<V extends RechargeContract.View> extends RechargeContract.Presenter {

    private RechargeDataRepository mModel;

    public RechargePresenter() {
        mModel = new RechargeDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().initView();
            getMineData();
        }
    }

    @Override
    public void getMineData() {
        if (ObjectUtil.nonNull(getMvpView())){
            // The view's context is passed for the repository's observer, and this presenter is
            // passed as the result callback.
            mModel.getMineData(getMvpView().getContext(),this);
        }

    }

    @Override
    public void getMineDataSuccess(MineData data) {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().getMineDataSuccess(data);
        }
    }

    @Override
    public void getMineDataFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().getMineDataFail(e);
        }
    }
}
