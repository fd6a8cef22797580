/*
 * Holds an audit result made of a pass flag, a business code and auth detail entries grouped as a
 * list of lists. Each AuthDetailListEntity records one factor's code, name, status, order and
 * reject reason, plus an empty FactorExtEntity holder. Every member is a plain accessor with no
 * validation, so nulls and empty lists pass through unchanged.
 */
package com.qx.wz.qxwz.bean.auth;

import java.util.List;

public class AuditBizInfo {

    private boolean pass;
    private String bizCode;
    /**
     * The outer list holds groups and each inner list holds entries; either level may be null or
     * empty, and nothing here sorts entries by order.
     */
    private List<List<AuthDetailListEntity>> authDetailList;

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setAuthDetailList(List<List<AuthDetailListEntity>> authDetailList) {
        this.authDetailList = authDetailList;
    }

    public boolean isPass() {
        return pass;
    }

    public String getBizCode() {
        return bizCode;
    }

    public List<List<AuthDetailListEntity>> getAuthDetailList() {
        return authDetailList;
    }

    /**
     * Static nested, so an entry can be created without an enclosing AuditBizInfo instance.
     */
    public static class AuthDetailListEntity {
        public void setFactorExt(FactorExtEntity factorExt) {
            this.factorExt = factorExt;
        }

        public void setFactorCode(String factorCode) {
            this.factorCode = factorCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public FactorExtEntity getFactorExt() {
            return factorExt;
        }

        public String getFactorCode() {
            return factorCode;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public int getOrder() {
            return order;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }


        /**
         * This is a non-static inner class with no members, so creating one needs an enclosing
         * AuthDetailListEntity instance.
         */
        public class FactorExtEntity {
        }

        private FactorExtEntity factorExt;
        private String factorCode;
        private String name;
        private String status;
        private int order;
        private String rejectReason;

    }
}
