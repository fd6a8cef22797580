/*
 * Relays between the search view and a ProductServiceDataRepository that it creates itself.
 * Request methods delegate to the repository with this presenter as the callback, and the
 * repository's completion calls are forwarded to the attached view. Every forwarding method first
 * checks that a view is still attached, since responses can arrive after the fragment has detached
 * it.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.RecordUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class ProductServicePresenter <V extends ProductServiceContract.View> extends ProductServiceContract.Presenter {

    private ProductServiceDataRepository mModel;

    public ProductServicePresenter() {
        mModel = new ProductServiceDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
            getMvpView().showRefreshStart();
        }
    }

    @Override
    public void getAssociativeKeys(String str) {
        mModel.getAssociativeKeys(str,this);
    }

    @Override
    public void getAssociativeKeysSuccess(ProductServiceSearchBean productOptionalSearch) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAssociativeKeysSuccess(productOptionalSearch);
        }
    }

    @Override
    public void getAssociativeKeysFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAssociativeKeysFail(e);
        }
    }

    @Override
    public void getHotKeys() {
        mModel.getHotKeys(this);
    }

    @Override
    public void getHotKeysSuccess(HotKey hotKey) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getHotKeysSuccess(hotKey);
        }
    }

    @Override
    public void getHotKeysFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getHotKeysFail(e);
        }
    }

    @Override
    public void getList(String searchKey) {
        // Every submitted key is saved to the preference-based history before the request starts,
        // whether or not the search then succeeds.
        RecordUtil.addToRecord(searchKey);
        mModel.getServiceList(searchKey,this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreList() {
        mModel.getMoretMessageList(this);
    }

    @Override
    public void getListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListSuccess();
        }
    }

    @Override
    public List<ProductServiceSearchBean.ListBean> getAdapterList() {
        // The repository's own list instance is returned, so it changes in place as pages load and
        // new searches begin.
        return mModel.getServiceList();
    }

    @Override
    public void getListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getListFail(e);
        }
    }

    @Override
    public int getTotalCount() {
        // The total comes from the most recent non-null page response and is 0 before any result
        // arrives.
        return mModel.geTotalCount();
    }
}
