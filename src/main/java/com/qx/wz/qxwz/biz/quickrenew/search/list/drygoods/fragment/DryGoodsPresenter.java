/*
 * Connects the dry-goods view to DryGoodsDataRepository: request methods hand the work to the
 * repository with this presenter as callback, and each Success, Fail or noMoreData callback is
 * forwarded to the view only while one is attached. List contents and the total count are read
 * straight from the repository, so they reflect the latest completed page.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class DryGoodsPresenter<V extends DryGoodsContract.View> extends DryGoodsContract.Presenter {
    private DryGoodsDataRepository mModel;

    public DryGoodsPresenter(){
        mModel = new DryGoodsDataRepository();
    }

    @Override
    public void subscribe() {
        // Draws the initial layout and starts the refresh indicator; nothing happens if no view is
        // attached yet.
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().initView();
            getMvpView().showRefreshStart();
        }
    }

    @Override
    public void getAssociativeKeys(String searchKey) {
        mModel.getAssociativeKeys(searchKey,this);
    }

    @Override
    public void getAssociativeKeysSuccess(DryGoodSearchBean bean) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getAssociativeKeysSuccess(bean);
        }
    }

    @Override
    public void getAssociativeKeysFail(RxException e) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getAssociativeKeysFail(e);
        }
    }

    @Override
    public void getHotKeys() {
        mModel.getHotKeys(this);
    }

    @Override
    public void getHotKeysSuccess(HotKey hotKey) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getHotKeysSuccess(hotKey);
        }
    }

    @Override
    public void getHotKeysFail(RxException e) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getHotKeysFail(e);
        }
    }

    @Override
    public void getList(String searchKey) {
        // Starts a new search from page one; results arrive through getListSuccess or getListFail.
        mModel.getDryGoodsList(searchKey,this);
    }

    @Override
    public void noMoreData() {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().noMoreData();
        }

    }

    @Override
    public void getMoreList() {
        // The repository either requests the next page or calls noMoreData once the loaded count
        // reaches the total.
        mModel.getMoreDryGoodsList(this);
    }

    @Override
    public void getListSuccess() {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getListSuccess();
        }
    }

    @Override
    public List<DryGoodSearchBean.ListBean> getAdapterList() {
        // This is the same list object the repository appends to, not a copy.
        return mModel.getDryGoodList();
    }

    @Override
    public void getListFail(RxException e) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getListFail(e);
        }
    }

    @Override
    public int getTotalCount() {
        return mModel.geTotalCount();
    }

}
