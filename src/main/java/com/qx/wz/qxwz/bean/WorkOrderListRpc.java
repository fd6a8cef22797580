/*
 * Holds a list of work-order summaries together with an integer count. The count is set
 * independently of the list, so it need not equal list.size(). Each summary carries a number, a
 * service type, a time, an integer status and a read marker.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 工单列表
 */
public class WorkOrderListRpc {
    private List<ListBean> list;
    /**
     * Defaults to 0 when absent, even if the list is non-empty.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static nested summary row; its strings are null and its ints 0 until set.
     */
    public static class ListBean {
        private String workOrderNo;
        private String serviceType;
        private String workOrderTime;
        /**
         * Int code with no meaning attached in this class; 0 when absent.
         */
        private int workOrderStatus;
        /**
         * Stored as an int rather than a boolean, so values other than 2 are possible; an absent
         * field leaves 0.
         */
        private int isRead; // 2 表示已读

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getWorkOrderTime() {
            return workOrderTime;
        }

        public void setWorkOrderTime(String workOrderTime) {
            this.workOrderTime = workOrderTime;
        }

        public int getWorkOrderStatus() {
            return workOrderStatus;
        }

        public void setWorkOrderStatus(int workOrderStatus) {
            this.workOrderStatus = workOrderStatus;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
