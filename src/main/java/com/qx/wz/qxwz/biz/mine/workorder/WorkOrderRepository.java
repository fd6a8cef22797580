package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.UnreadRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.WorkOrderModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderRepository {
    private Context mContext;
    private WorkOrderModel mWorkOrderModel;
    private WorkOrderPresenter mPresenter;

    public WorkOrderRepository(Context context, WorkOrderPresenter presenter) {
        mWorkOrderModel = ModelManager.getModelInstance(WorkOrderModel.class);
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * Requests the unread work order count and passes the result to the presenter. On failure the
     * presenter is not called, so whatever it last showed stays.
     */
    public void unreadCount() {
        Map<String, String> params = new HashMap<>();
        // The token is sent only when logged in. Otherwise the request goes out with an empty
        // parameter map.
        if (ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mWorkOrderModel.unreadCount(params).compose(RxJavaUtil.<UnreadRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<UnreadRpc>() {
                    @Override
                    public void onSucceed(UnreadRpc unreadRpc) {
                        mPresenter.updateUnreadCount(unreadRpc);
                    }

                    @Override
                    public void onFailed(RxException exception) {

                    }
                });
    }
}
