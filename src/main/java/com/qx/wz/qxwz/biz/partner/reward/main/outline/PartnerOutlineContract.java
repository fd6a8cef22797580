/*
 * Declares the two roles of the partner outline screen. The presenter fetches outline data and
 * reports success or failure. The view shows the data, the refresh state, errors and document
 * text. The presenter is typed on this view, so each presenter is tied to the matching view.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

public interface PartnerOutlineContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView();

        /**
         * 设置数据
         */
        public abstract void showData(PartnerOutlineRpc model);

        public abstract void showRefreshStart();

        public abstract void showRefreshFinish();

        public abstract void showException(RxException e);
        public abstract void showDoc();
    }

    abstract class Presenter extends BasePresenter<PartnerOutlineContract.View> {

        /**
         * 数据请求相关
         */
        public abstract void fetchData();

        public abstract void fetchDataSuccee(PartnerOutlineRpc model);

        public abstract void fetchDataFail(RxException e);
        /**
         * Supplies the document that the view reads in showDoc, so the view asks for it after data
         * has arrived.
         */
        public abstract PartnerDocRpc getPartnerDoc();

    }
}
