/*
 * Declares the MVP pair for the related-client screen. The view sets itself up and shows either
 * fetched results or account info from an event. The presenter starts a fetch and receives its
 * success or failure callback.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;

public interface PartnerRelateClientContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();
        public abstract void showData(RelateClientRpc rpc);
        public abstract void showAccountInfo(AccountInfoBean accountInfoBean);
    }

    abstract class Presenter extends BasePresenter<PartnerRelateClientContract.View> {
        public abstract void fetchData();
        /**
         * Called back by the data repository when a request succeeds; fetchDataFail is called when
         * it fails.
         */
        public abstract void fetchDataSuccee(RelateClientRpc rpc);
        public abstract void fetchDataFail(RxException e);
    }
}
