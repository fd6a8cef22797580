/*
 * Presenter for the application screen: subscribe calls the attached view's initView, and skips it
 * when getMvpView gives null. The constructor also creates an ApplyDistributorsDataRepository.
 */
package com.qx.wz.qxwz.biz.distributors;

import com.qx.wz.utils.ObjectUtil;

public class ApplyDistributorsPresenter<V extends ApplyDistributorsContract.View> extends ApplyDistributorsContract.Presenter {
    private ApplyDistributorsDataRepository mRepository;

    public ApplyDistributorsPresenter() {
        mRepository = new ApplyDistributorsDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull ( getMvpView () )) {
            getMvpView ().initView ();
        }
    }
}
