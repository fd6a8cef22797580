/*
 * Relays calls between the list view and a repository created for one status. getList and
 * getMoreList go to the repository, which calls back into this presenter, and each callback
 * reaches the view only while one is attached. The total count is also posted on the default
 * EventBus, tagged with the status, for other screens to use.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.QuickRenewBean;
import com.qx.wz.qxwz.bean.eventbus.EventUpdateRenewNumber;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickRenewBasePresenter<V extends QuickRenewBaseContract.View> extends  QuickRenewBaseContract.Presenter {
    private QuickRenewBaseDataRepository mModel;
    private int mStatus;

    public QuickRenewBasePresenter(int status) {
        mStatus = status;
        mModel = new QuickRenewBaseDataRepository(status);
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

    @Override
    public void getList() {
        mModel.getList(this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreList() {
        mModel.getMoreList(this);
    }

    @Override
    public void getListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListSuccess();
        }
    }

    @Override
    public List<QuickRenewBean.ResultBean> getAdapterList() {
        // Returns the repository's live list rather than a copy, so the view sees rows that later
        // pages append.
        return mModel.getServiceList();
    }

    @Override
    public void getListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListFail(e);
        }
    }

    @Override
    public void getTotalCount(int totalCount) {
        EventBus.getDefault().post(new EventUpdateRenewNumber(totalCount, mStatus));
    }
}
