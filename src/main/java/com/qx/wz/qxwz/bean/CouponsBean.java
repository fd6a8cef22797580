/*
 * Holds a list of coupons, each with a price, usage and threshold texts, validity start and end,
 * and two UI-state flags kept beside the data.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponsBean {
    private List<CouponsListBean> list;

    public List<CouponsListBean> getList() {
        return list;
    }

    public void setList(List<CouponsListBean> list) {
        this.list = list;
    }

    /**
     * isShowAll and hasEllipsis are public and transient, so views set them directly and any
     * serialization that honours transient leaves them out; a freshly built item starts with false
     * and null.
     */
    public static class CouponsListBean {
        private PriceBean couponsPrice;
        private String applyDesc;
        private String orderAmountDesc;
        /**
         * The validity bounds are Strings; comparing them as dates needs parsing in whatever
         * format they arrive in.
         */
        private String effectiveTime;
        private String expirationTime;
        public transient boolean isShowAll; // 界面状态：是否展开全部
        public transient Boolean hasEllipsis; // 界面状态：文字是否被截断，null 表示尚未测量

        public PriceBean getCouponsPrice() {
            return couponsPrice;
        }

        public void setCouponsPrice(PriceBean couponsPrice) {
            this.couponsPrice = couponsPrice;
        }

        public String getApplyDesc() {
            return applyDesc;
        }

        public void setApplyDesc(String applyDesc) {
            this.applyDesc = applyDesc;
        }

        public String getOrderAmountDesc() {
            return orderAmountDesc;
        }

        public void setOrderAmountDesc(String orderAmountDesc) {
            this.orderAmountDesc = orderAmountDesc;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }
    }
}
