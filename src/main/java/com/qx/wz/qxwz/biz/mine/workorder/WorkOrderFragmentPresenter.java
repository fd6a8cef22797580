package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Context;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.WorkOrderModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

/**
 * 工单列表 (one tab): loads a page of work orders of a status and hands it to the view.
 */
public class WorkOrderFragmentPresenter extends BasePresenter<WorkOrderFragmentView> {

    /** Request types of workOrderList. */
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_REFRESH = 2;

    private final Context mContext;
    private final WorkOrderModel mModel;

    public WorkOrderFragmentPresenter(Context context) {
        mContext = context;
        mModel = ModelManager.getModelInstance(WorkOrderModel.class);
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initViews(this);
        }
    }

    /**
     * @param type      TYPE_REFRESH (page 1, replaces the list) or TYPE_LOAD_MORE (appends)
     * @param status    work order status filter, 0 = all
     * @param page      1-based page
     * @param pageSize  rows per page
     * @param sortType  order of the list (1: newest first)
     */
    public void workOrderList(final int type, int status, int page, int pageSize, int sortType) {
        QXHashMap params = QXHashMap.getTokenHashMap()
                .add("status", status)
                .add("page", page)
                .add("pageSize", pageSize)
                .add("sortType", sortType);
        mModel.workOrderList(params)
                .compose(RxJavaUtil.<WorkOrderListRpc>getSingleFeedTransformer())
                .compose(this.<WorkOrderListRpc>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<WorkOrderListRpc>(type == TYPE_REFRESH ? null : mContext) {
                    @Override
                    public void onSucceed(WorkOrderListRpc rpc) {
                        if (ObjectUtil.nonNull(mMvpView)) {
                            mMvpView.showList(type, rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mMvpView)) {
                            mMvpView.showFailed(type, e);
                        }
                    }
                });
    }
}
