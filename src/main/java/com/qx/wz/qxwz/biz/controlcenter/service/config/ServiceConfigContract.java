/*
 * Declares the view and presenter contract for the service configuration screen. Most network
 * actions on the presenter come as a request method plus success and failure methods
 * (updateService, getServiceList, resetAs). ServiceConfigDataRepository calls these success and
 * failure methods from its callbacks. The other getters give the view the current service values
 * to display.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AppSecretBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;

public interface ServiceConfigContract extends IContract{

    /**
     * The view's update methods each refresh one part of the screen. updateServiceSuccess carries
     * the message returned by the save request, and updateServiceFailed carries nothing.
     */
    abstract class View extends BaseView {
        public abstract void initViews();
        public abstract void UpdateActiveMethodViews();
        public abstract void UpdateAccessMethodViews(ServiceListRpc.ServiceListBean serviceBean);
        public abstract void UpdateServiceMarkViews();
        public abstract void updateAsViews();
        public abstract void updateServiceSuccess(String message);
        public abstract void updateServiceFailed();
    }

    /**
     * The success and failure methods are public because the data repository calls them on a
     * concrete ServiceConfigPresenter when a request completes.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateAccessMode();
        public abstract void updateActiveMode();
        public abstract void updateBindMode();
        public abstract void updateDiffAccountPrefix();
        public abstract String getAccessMode();
        public abstract String getActiveMode();
        public abstract String getServiceDes();
        public abstract String getAccessMethod();
        public abstract String getAs();
        public abstract String getDiffAccountPrefix();
        public abstract void copyAs();
        /**
         * Only the reset failure gets the RxException; updateServiceFailed and
         * getServiceListFailed are called with no error detail.
         */
        public abstract void resetAsSuccess(AppSecretBean mAppSecretBean);
        public abstract void resetAsFailed(RxException e);
        public abstract void resetAs();
        public abstract void updateService(String serviceId);
        public abstract void updateServiceSuccess(String message);
        public abstract void updateServiceFailed();
        public abstract String getServiceId();
        public abstract String getServiceName();
        public abstract void getServiceList();
        public abstract void getServiceListSuccess(ServiceListRpc serviceBean);
        public abstract void getServiceListFailed();
        public abstract ServiceListRpc.ServiceListBean getServiceListBean();
        public abstract String getAk();
        public abstract String getServiceType();
        public abstract void goExpandCapacity();
        public abstract void checkAccount(String account);
    }
}
