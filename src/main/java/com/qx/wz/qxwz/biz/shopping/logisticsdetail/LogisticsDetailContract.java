/*
 * Defines the view and presenter roles for the logistics detail screen. The presenter queries by
 * tracking number and passes the one ExpressRpc result to updateView. The view splits that result
 * into header text, the trace list and the goods pictures, after initView has prepared the
 * widgets.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;

public interface LogisticsDetailContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void updateLogisticsInfo(ExpressRpc response);

        public abstract void updateLogisticsList(ExpressRpc response);

        public abstract void updateLogisticsPicture(ExpressRpc response);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 查询物流详情
         *
         * @param logisticsNo
         */
        public abstract void queryDetail(String logisticsNo);

        /**
         * 执行UI更新
         */
        public abstract void updateView(ExpressRpc response);
    }
}
