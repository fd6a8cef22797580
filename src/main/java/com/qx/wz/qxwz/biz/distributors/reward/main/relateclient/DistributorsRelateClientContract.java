/*
 * Pairs an abstract view and presenter for the related-client screen. The presenter's fetchData
 * asks for data, and its fetchDataSuccee or fetchDataFail receives the outcome, with successful
 * results going to the view's showData. showAccountInfo lets counts arrive from outside that
 * request path.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;

public interface DistributorsRelateClientContract extends IContract {
    abstract class View extends BaseView{
        public abstract void initView();

        public abstract void showData(RelateClientRpc data);
        public abstract void showAccountInfo(AccountInfoBean data);
    }
    abstract class Presenter extends BasePresenter<DistributorsRelateClientContract.View>{
        public abstract void fetchData();
        public abstract void fetchDataSuccee(RelateClientRpc data);
        public abstract void fetchDataFail(RxException e);
    }
}
