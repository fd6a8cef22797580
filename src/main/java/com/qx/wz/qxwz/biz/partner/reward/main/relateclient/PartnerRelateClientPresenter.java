/*
 * Drives the related-client view. subscribe initialises the attached view first and then calls
 * fetchData. A successful result reaches the view only when both the view and the result are
 * present. The repository instance is created with the presenter.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.utils.ObjectUtil;

public class PartnerRelateClientPresenter<V extends PartnerRelateClientContract.View> extends
        PartnerRelateClientContract.Presenter {

    protected PartnerRelateClientDataRepository mData = new PartnerRelateClientDataRepository();


    @Override
    public void fetchData() {
    }

    @Override
    public void subscribe() {
        // With no attached view, neither setup nor fetch runs, so attachView has to come first.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            fetchData();
        }
    }

    @Override
    public void fetchDataSuccee(RelateClientRpc bean) {
        // A null result or a detached view is dropped without any change to the screen.
        if (ObjectUtil.nonNull(mMvpView) && ObjectUtil.nonNull(bean)) {
            mMvpView.showData(bean);
        }
    }

    @Override
    public void fetchDataFail(RxException e) {

    }


}
