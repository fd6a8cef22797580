package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.WorkOrderDetailModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

/**
 * Holds the order number and the last fetched detail. Each request sends the login token map plus
 * workOrderNo.
 */
public class WorkOrderDetailRepository {
    private String mWorkOrderNum;
    private WorkOrderDetailModel mWorkOrderDetailModel;
    private WorkOrderDetail workOrderDetail;//工单详情

    public WorkOrderDetailRepository(String workOrderNum) {
        mWorkOrderDetailModel = ModelManager.getModelInstance(WorkOrderDetailModel.class);
        mWorkOrderNum = workOrderNum;
    }

    /**
     * Sends the workOrderNum argument, not the stored field.
     */
    public void detail(Context context, String workOrderNum, final WorkOrderDetailContract.Presenter callback) {
        mWorkOrderDetailModel.detail(QXHashMap.getTokenHashMap().add("workOrderNo", workOrderNum))
                .compose(RxJavaUtil.<WorkOrderDetail>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<WorkOrderDetail>(context) {
                    @Override
                    public void onSucceed(WorkOrderDetail orderDetail) {
                        // Cached before the null check, so a null response also clears the cached
                        // detail. The presenter is told only about a non-null detail.
                        workOrderDetail = orderDetail;
                        if (ObjectUtil.nonNull(orderDetail)) {
                            callback.orderDetailSuccess(orderDetail);
                        }
                    }

                    @Override
                    public void onFailed(RxException exception) {
                        callback.orderDetailFail(exception);
                    }
                });
    }

    /**
     * The String body of a successful close is ignored. On failure the presenter gets no callback.
     */
    public void close(Context context, String workOrderNum, final WorkOrderDetailContract.Presenter callback) {
        mWorkOrderDetailModel.close(QXHashMap.getTokenHashMap().add("workOrderNo", workOrderNum))
                .compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(context) {
                    @Override
                    public void onSucceed(String s) {
                        callback.closeSuccess();
                    }

                    @Override
                    public void onFailed(RxException exception) {
                    }
                });
    }

    /**
     * Changes the number that the presenter reads for later detail and close calls.
     */
    public void setWorkOrderNum(String mWorkOrderNum) {
        this.mWorkOrderNum = mWorkOrderNum;
    }

    public String getWorkOrderNo() {
        return mWorkOrderNum;
    }
}
