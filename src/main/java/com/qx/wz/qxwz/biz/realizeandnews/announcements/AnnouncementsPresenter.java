/*
 * Connects the announcements view to a repository it owns. Load requests pass straight to the
 * repository with this presenter as the callback. Each result callback is relayed to the view only
 * when getMvpView returns one. The view reads rows through getAdapterList, which returns the
 * repository's own list.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AnnouncementBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class AnnouncementsPresenter<V extends AnnouncementsContract.View> extends AnnouncementsContract.Presenter {

    private AnnouncementsDataRepository mDataCenter;

    public AnnouncementsPresenter() {
        mDataCenter = new AnnouncementsDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

    @Override
    public void getList() {
        mDataCenter.getList(this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreList() {
        mDataCenter.getMoreList(this);
    }

    @Override
    public void getListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListSuccess();
        }
    }

    @Override
    public List<AnnouncementBean.ListBean> getAdapterList() {
        return mDataCenter.getAnnouncementList();
    }

    @Override
    public void getListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListFail(e);
        }
    }
}
