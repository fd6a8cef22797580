/*
 * Mediates between DryGoodsHelpView and DryGoodsHelpDataRepository. It passes itself to the
 * repository so the load results come back through getGoodsListSuccess, getGoodsListFail and
 * noMoreData. Those callbacks are forwarded to the view only while a view is attached.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DryGoodsHelpBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class DryGoodsHelpPresenter<V extends DryGoodsHelpContract.View> extends DryGoodsHelpContract.Presenter {
    private DryGoodsHelpDataRepository mModel;

    public DryGoodsHelpPresenter() {
        mModel = new DryGoodsHelpDataRepository();
    }


    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();

        }
    }

    @Override
    public void fetchData() {
        // Unlike the callbacks below, this call does not check for an attached view, so fetchData
        // must run only after attachView.
        getMvpView().showRefreshStart();
        getGoodsList();
    }


    @Override
    public void getGoodsList() {
        // Always resets paging to page one; pull-to-refresh and the first load both come here.
        mModel.getGoodsList(this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreGoodsList() {
        mModel.getMoreGoodsList(this);
    }

    @Override
    public void getGoodsListSuccess() {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().getServiceSuccess();
        }
    }

    @Override
    public   List<DryGoodsHelpBean.ListBean> getAdapterList(){ return mModel.getGoodsList();}


    @Override
    public void getGoodsListFail(RxException t) {
       
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().getServiceFail(t);
        }
    }
}
