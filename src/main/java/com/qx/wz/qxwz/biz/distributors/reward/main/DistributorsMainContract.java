/*
 * Declares the MVP pair for the distributor home screen. The view can set itself up, show a
 * PartnerMainRpc and show a document. The presenter fetches data, receives success or failure, and
 * supplies the distributor document.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;

public interface DistributorsMainContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();
        public abstract void showData(PartnerMainRpc partnerMainRpc);
        public abstract void showDoc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void fetchData();
        public abstract void fetchDataSuccee(PartnerMainRpc partnerMainRpc);
        public abstract void fetchDataFail(RxException rxException);
        public abstract DistributorDocRpc getDistributorDoc();
    }
}
