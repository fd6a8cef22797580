package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.text.TextUtils;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.utils.ObjectUtil;

/**
 * Forwards detail and close results to the view. Every callback is dropped when no view is
 * attached.
 */
public class WorkOrderDetailPresenter<V extends WorkOrderDetailContract.View> extends WorkOrderDetailContract.Presenter {
    private WorkOrderDetailRepository mRepository;
    private boolean isDetailSsuccess;//工单详情是否获取成功

    public WorkOrderDetailPresenter(String workOrderNum) {
        mRepository = new WorkOrderDetailRepository(workOrderNum);
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)){
            mMvpView.initViews();
        }
    }

    @Override
    void orderDetailSuccess(WorkOrderDetail orderDetail) {
        if (ObjectUtil.nonNull(mMvpView)){
            mMvpView.showDetail(orderDetail);
            isDetailSsuccess = true;
        }
    }

    @Override
    void orderDetailFail(RxException exception) {
        if (ObjectUtil.nonNull(mMvpView)){
            mMvpView.showDetailFail(exception);
        }
    }

    /**
     * Does nothing when the order number is empty or no view is attached. The view supplies the
     * Context for the request.
     */
    public void requestData() {
        String workOrderNo = mRepository.getWorkOrderNo();
        if (!TextUtils.isEmpty(workOrderNo)) {
            if (ObjectUtil.nonNull(mMvpView)) {
                mRepository.detail(mMvpView.getContext(), workOrderNo, this);
            }
        }
    }

    /**
     * Uses the same guards as requestData. The close result comes back through closeSuccess.
     */
    public void close() {
        String workOrderNo = mRepository.getWorkOrderNo();
        if (!TextUtils.isEmpty(workOrderNo)) {
            if (ObjectUtil.nonNull(mMvpView)) {
                mRepository.close(mMvpView.getContext(), workOrderNo, this);
            }
        }
    }

    @Override
    void closeSuccess() {
        if (ObjectUtil.nonNull(mMvpView)){
            mMvpView.closeSuccess();
        }
    }

    public boolean isDetailSsuccess() {
        return isDetailSsuccess;
    }

    /**
     * Replaces the repository built in the constructor. Later calls then use its order number.
     */
    public void setRepository(WorkOrderDetailRepository repository) {
        mRepository = repository;
    }
}
