/*
 * Bridges the list view and the repository. Fetch calls pass the stored client type down. Each
 * repository callback is relayed to the view only while one is attached, so results that arrive
 * after detach are dropped. The adapter list is read straight from the repository.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class PartnerRCListPresenter<V extends PartnerRCListContract.View> extends PartnerRCListContract.Presenter {

    /**
     * One repository per presenter, so paging state lives exactly as long as this presenter.
     */
    protected PartnerRCListDataRepository mData = new PartnerRCListDataRepository();

    private String mType;

    public PartnerRCListPresenter(String type) {
        mType = type;
    }

    @Override
    public void subscribe() {
        // Does nothing until attachView has run; the fragment attaches first.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData() {
        mData.fetchData(this, mType);
    }

    @Override
    public void fetchMoreData() {
        mData.fetchMoreData(this, mType);
    }

    @Override
    public void fetchDataSuccess() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataSuccess();
        }
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.noMoreData();
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataFail(e);
        }
    }

    @Override
    public void fetchAccountInfoSuccess(AccountInfoBean bean) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchAccountInfoSuccess(bean);
        }
    }

    @Override
    public List<RelateClientRpc.PageListBean.DataBean> getAdapterList() {
        return mData.getServiceList();
    }


}
