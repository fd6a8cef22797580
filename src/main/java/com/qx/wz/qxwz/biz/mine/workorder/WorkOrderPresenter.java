package com.qx.wz.qxwz.biz.mine.workorder;

import com.qx.wz.qxwz.bean.UnreadRpc;
import com.qx.wz.utils.ObjectUtil;

/**
 * 工单列表页: asks for the unread counts (WorkOrderRepository) and shows them on the tabs.
 */
public class WorkOrderPresenter {

    private WorkOrderListActivity mActivity;
    private final WorkOrderRepository mRepository;

    public WorkOrderPresenter(WorkOrderListActivity activity) {
        mActivity = activity;
        mRepository = new WorkOrderRepository(activity, this);
    }

    public void unreadCount() {
        mRepository.unreadCount();
    }

    /**
     * Answers not read yet are those of processed orders (DONE).
     */
    public void updateUnreadCount(UnreadRpc unreadRpc) {
        if (ObjectUtil.nonNull(mActivity) && ObjectUtil.nonNull(unreadRpc)) {
            mActivity.showUnreadCount(unreadRpc.getDONE());
        }
    }

    public void detach() {
        mActivity = null;
    }
}
