/*
 * Mutable tree for a cart response: the root holds a list of merchant groups and an overall
 * amount, each group holds a merchant code, a count, its own amount and a list of line items, and
 * each line item holds three more amounts. One nested money type, NeedPayBean, is reused at all
 * three levels, so the cart total, group totals and per-item prices share the same five string
 * fields. Lists and nested objects are stored and returned by reference, and any of them can be
 * null until set, so readers must check each level before walking down.
 */
package com.qx.wz.qxwz.bean.eventbus;

import java.util.List;

/**
 * 购物车：按商户分组的商品
 */
public class ShoppingCartRpc {
    /**
     * Groups in the order they were set; nothing here sorts or merges groups that share a merchant
     * code.
     */
    private List<CartListBean> cartList;
    /**
     * Cart-wide total; nothing in this class checks that it equals the sum of the group amounts.
     */
    private CartListBean.NeedPayBean totalNeedPay;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public CartListBean.NeedPayBean getTotalNeedPay() {
        return totalNeedPay;
    }

    public void setTotalNeedPay(CartListBean.NeedPayBean totalNeedPay) {
        this.totalNeedPay = totalNeedPay;
    }

    /**
     * One group of cart lines under a single merchant code, with its own count and amount.
     */
    public static class CartListBean {
        private String merchantCode;
        /**
         * count is a separate int, not derived from list.size(), so the two can disagree; for
         * example count 3 with a list of 2 lines is accepted as is.
         */
        private int count;
        /**
         * Group-level amount in the shared NeedPayBean shape, independent of the per-line amounts
         * below.
         */
        private NeedPayBean needPay;
        private List<ListBean> list;

        public String getMerchantCode() {
            return merchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public NeedPayBean getNeedPay() {
            return needPay;
        }

        public void setNeedPay(NeedPayBean needPay) {
            this.needPay = needPay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One cart line; cartId is an int, the same type EventDeleteCart carries.
         */
        public static class ListBean {
            private int cartId;
            private String goodsName;
            private String productInstruction;
            private String productUrl;
            /**
             * num, day and month are independent ints with no range checks; each is 0 until set.
             */
            private int num;
            private int day;
            private int month;
            /**
             * Three amounts per line, all in the NeedPayBean shape; none is computed from another
             * or from num in this class.
             */
            private NeedPayBean dimUnitPrice;
            private NeedPayBean totalPay;
            private NeedPayBean needPay;

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getProductInstruction() {
                return productInstruction;
            }

            public void setProductInstruction(String productInstruction) {
                this.productInstruction = productInstruction;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public NeedPayBean getDimUnitPrice() {
                return dimUnitPrice;
            }

            public void setDimUnitPrice(NeedPayBean dimUnitPrice) {
                this.dimUnitPrice = dimUnitPrice;
            }

            public NeedPayBean getTotalPay() {
                return totalPay;
            }

            public void setTotalPay(NeedPayBean totalPay) {
                this.totalPay = totalPay;
            }

            public NeedPayBean getNeedPay() {
                return needPay;
            }

            public void setNeedPay(NeedPayBean needPay) {
                this.needPay = needPay;
            }
        }

        /**
         * An amount split into five string parts; amount stays text, so any arithmetic must parse
         * it first and handle null or non-numeric values.
         */
        public static class NeedPayBean {
            private String desc;
            /**
             * Kept apart from amount as its own string, so the amount text itself may carry no
             * sign.
             */
            private String plusMinus;
            private String currency;
            private String amount;
            private String suffix;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPlusMinus() {
                return plusMinus;
            }

            public void setPlusMinus(String plusMinus) {
                this.plusMinus = plusMinus;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSuffix() {
                return suffix;
            }

            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }
        }
    }
}
