/*
 * Declares the two sides of the distributor outline screen. The presenter loads the partner
 * outline, takes its success or failure, and supplies the distributor document. The view sets
 * itself up, shows data, document and errors, and starts or ends the refresh indicator.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;

public interface DistributorsOutlineContract extends IContract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void fetchData();

        /**
         * The data repository calls this with the loaded outline. fetchDataFail is its counterpart
         * for a failed request.
         */
        public abstract void fetchDataSuccee(PartnerOutlineRpc result);

        public abstract void fetchDataFail(RxException e);

        public abstract DistributorDocRpc getDistributorDoc();
    }

    abstract class View extends BaseView {

        public abstract void initView();

        public abstract void showData(PartnerOutlineRpc result);

        public abstract void showDoc();

        public abstract void showException(RxException exception);

        public abstract void showRefreshStart();

        public abstract void showRefreshFinish();
    }
}
