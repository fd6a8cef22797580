package com.qx.wz.qxwz.biz.mine.workorderdetail;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.WorkOrderDetail;

/**
 * View and presenter pair for the work order detail screen. The presenter's abstract methods are
 * the callbacks the repository reports its results to.
 */
public interface WorkOrderDetailContract extends IContract {
    abstract class View extends BaseView {
        abstract void initViews();

        abstract void showDetail(WorkOrderDetail orderDetail);

        abstract void showDetailFail(RxException exception);

        abstract void closeSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void orderDetailSuccess(WorkOrderDetail orderDetail);

        abstract void orderDetailFail(RxException exception);

        abstract void closeSuccess();
    }
}
