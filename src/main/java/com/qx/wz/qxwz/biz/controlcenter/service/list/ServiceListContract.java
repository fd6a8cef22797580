/*
 * Declares the two halves of the service list screen's MVP pair: a Presenter typed to this
 * contract's View, and the View it drives. Each presenter request (updateService, getServiceList)
 * has success and failure callbacks that the presenter passes on to matching View methods. A list
 * failure carries no exception, while an update failure passes its RxException on.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ServiceListRpc;

import java.util.Map;

public interface ServiceListContract extends IContract {

    abstract class Presenter extends BasePresenter<ServiceListContract.View> {
        public abstract void updateService(Map<String, String> serviceMap);

        public abstract void updateAccessModeSuccess(String msg);

        public abstract void updateAccessModeFailed(RxException e);


        public abstract void getServiceList(Map<String, String> serviceListMap);

        public abstract void getServiceListSuccess(ServiceListRpc bean);

        public abstract void getServiceListFailed();
    }

    abstract class View extends BaseView {
        /**
         * The presenter's subscribe calls this, so the view sets up its widgets only after it is
         * attached.
         */
        public abstract void initViews();

        public abstract void onResume();

        public abstract void updateAccessModeSuccess(String msg);

        public abstract void updateAccessModeFailed(RxException e);


        public abstract void getServiceListSuccess(ServiceListRpc bean);

        public abstract void getServiceListFailed();
    }

}
