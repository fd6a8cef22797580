/*
 * Connects the friends-cashback list view to a FriendsCashbackListDataRepository it creates for
 * the given affiliate user id. subscribe initialises the view and starts the first load, fetchData
 * reloads from page 1, and getMoreFriendsCashbackList asks for the next page. The repository calls
 * back into this presenter, which forwards success, failure and the end of data to the view only
 * while one is attached.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.FriendsCashback;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class FriendsCashbackListPresenter<V extends FriendsCashbackListContract.View> extends FriendsCashbackListContract.Presenter {
    private FriendsCashbackListDataRepository mModel;
    private String mAffiliateUserId;

    public FriendsCashbackListPresenter(String affiliateUserId) {
        mModel = new FriendsCashbackListDataRepository();
        mAffiliateUserId = affiliateUserId;
    }


    @Override
    public void subscribe() {
        // Without an attached view nothing happens, neither initView nor the first load.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
            getFriendsCashbackList(mAffiliateUserId);
        }
    }

    @Override
    public void fetchData() {
        getFriendsCashbackList(mAffiliateUserId);
    }


    /**
     * 获取好友返现列表数据
     *
     * @param affiliateUserId
     */
    @Override
    public void getFriendsCashbackList(String affiliateUserId) {
        // Needs an attached view, since showRefreshStart is called on getMvpView directly before
        // the repository resets and sends the request.
        getMvpView().showRefreshStart();
        mModel.getFriendsCashbackList(affiliateUserId, this);
    }

    /**
     * 没有更多数据
     */
    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    /**
     * 显示更多
     */
    @Override
    public void getMoreFriendsCashbackList() {
        // The repository decides between requesting the next page and calling noMoreData back on
        // this presenter.
        mModel.getMoreFriendsCashbackList(this);
    }

    /**
     * 加载数据成功
     */
    @Override
    public void getFriendsCashbackListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getFriendsCashbackListSuccess();
        }
    }


    /**
     * 适配器所需数据
     *
     * @return
     */
    @Override
    public List<FriendsCashback.PageListBean.DataBean> getAdapterList() {
        // Returns the same list object on each call, filled in place as pages arrive.
        return mModel.getFriendsCashbackList();
    }

    @Override
    public FriendsCashback getFriendsCashback() {
        return mModel.getFriendsCashback();
    }


    @Override
    public void getFriendsCashbackListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getFriendsCashbackListFail(e);
        }
    }
}
