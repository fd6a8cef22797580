/*
 * Declares the view and presenter roles of the partner main screen. The presenter is typed to this
 * View, and the data layer reports back through the presenter's success and failure methods.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

public interface PartnerMainContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView();
        public abstract void showData(PartnerMainRpc rpc);
        public abstract void showDoc();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void fetchData();
        /**
         * Called with the fetched summary; implementations forward it to the view.
         */
        public abstract void fetchDataSuccee(PartnerMainRpc rpc);
        public abstract void fetchDataFail(RxException e);
        public abstract PartnerDocRpc getPartnerDoc();
    }
}
