/*
 * Links ScySettingView to ScySettingDataRepository. The constructor creates the repository and
 * starts a fetch at once, subscribe triggers the view's initViews, and each fetched MineData goes
 * straight to the attached view.
 */
package com.qx.wz.qxwz.biz.security;

import com.qx.wz.qxwz.bean.MineData;

public class ScySettingPresenter<V extends ScySettingContract.View> extends ScySettingContract.Presenter {
    private ScySettingDataRepository mDataCenter;

    public ScySettingPresenter() {
        mDataCenter = new ScySettingDataRepository(this);
        getScyInfo();
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }

    @Override
    public void getScyInfo() {
        mDataCenter.getSycInfo();
    }

    @Override
    public void handleScyInfoResult(MineData scyInfo) {
        mMvpView.dealScyInfoResult(scyInfo);
    }


}
