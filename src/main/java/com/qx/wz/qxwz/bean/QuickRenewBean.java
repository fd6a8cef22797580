/*
 * Holds a list of quick-renew entries together with a total count, each entry an inner ResultBean
 * of plain fields with getters and setters and no logic.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

public class QuickRenewBean{

    /**
     * Set independently of result, so nothing here keeps it equal to result's size.
     */
    private int totalCount;
    /**
     * Null until setResult is called, and the getter hands back that same list object, so changes
     * made to it through the getter show in this bean.
     */
    private List<ResultBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry; its quickRenew flag keeps the Java default of false if it is never set.
     */
    public static class ResultBean {
        private int siId;
        private String dskName;
        private String ntripAccount;
        private String name;
        private boolean quickRenew;

        public int getSiId() {
            return siId;
        }

        public void setSiId(int siId) {
            this.siId = siId;
        }

        public String getDskName() {
            return dskName;
        }

        public void setDskName(String dskName) {
            this.dskName = dskName;
        }

        public String getNtripAccount() {
            return ntripAccount;
        }

        public void setNtripAccount(String ntripAccount) {
            this.ntripAccount = ntripAccount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isQuickRenew() {
            return quickRenew;
        }

        public void setQuickRenew(boolean quickRenew) {
            this.quickRenew = quickRenew;
        }
    }
}
