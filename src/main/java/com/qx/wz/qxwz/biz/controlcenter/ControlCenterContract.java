/*
 * Declares the view and presenter roles of the control center screen as abstract classes. The
 * presenter fetches the product list and the access mode; the view receives product results or
 * failure and sets itself up.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ProductRpc;

public interface ControlCenterContract extends IContract {

    /**
     * Abstract classes, not interfaces, so each role inherits BaseView or BasePresenter state.
     */
    abstract class View extends BaseView {

        public abstract void getProductListSuccess(ProductRpc productRpc);

        public abstract void getProductListFailed();

        public abstract void initialViews();
    }

    /**
     * Typed to the concrete ControlCenterView, so only that view type can be attached.
     */
    abstract class Presenter extends BasePresenter<ControlCenterView> {

        public abstract void getProductList();

        /**
         * Success and failure appear on both roles because the presenter receives each result
         * first and passes product results to the view.
         */
        public abstract void getProductListSuccess(ProductRpc productRpc);

        public abstract void getProductListFailed();

        public abstract void getAccessMode();

        public abstract void getAccessModeSuccess(AccessModeRpc rpc);

        public abstract void getAccessModeFailed();

        public abstract void onResume();
    }
}
