/*
 * Declares the two halves of the partner list screen. The presenter loads the amb list and
 * receives its success or failure. The view sets itself up in initView and shows the same results
 * passed on to it.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;

interface EcologicalPartnerContract extends IContract {

    abstract class Presenter extends BasePresenter<EcologicalPartnerContract.View> {

        public abstract void getAmbList();

        public abstract void getAmbListSuccess(EcologicalAmbBean response);

        public abstract void getAmbListFail(RxException e);
    }

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void getAmbListSuccess(EcologicalAmbBean response);

        public abstract void getAmbListFail(RxException e);
    }
}
