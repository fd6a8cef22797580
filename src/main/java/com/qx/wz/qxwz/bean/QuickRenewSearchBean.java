/*
 * Wraps a single quick-renew result rather than a list, carrying only siId, dskName and the
 * quickRenew flag with plain accessors.
 */
package com.qx.wz.qxwz.bean;

public class QuickRenewSearchBean {

    /**
     * Null until setResult is called, so readers must check it before use.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This type is separate from QuickRenewBean.ResultBean and has no ntripAccount or name fields,
     * so one can't be used in place of the other.
     */
    public static class ResultBean {

        private int siId;
        private String dskName;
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

        public boolean isQuickRenew() {
            return quickRenew;
        }

        public void setQuickRenew(boolean quickRenew) {
            this.quickRenew = quickRenew;
        }
    }
}
