/*
 * Describes a cart checkout: a list of cart entries and an overall amount due. Each CartListBean
 * carries an id, names, quantity, day and month counts, and three money objects: a unit price with
 * currency, amount and suffix, plus a total and an amount to pay, each with a description. All
 * amounts are strings, and nothing here computes totalNeedPay from the entries, so it holds
 * whatever was supplied. TotalPayBean, NeedPayBean and TotalNeedPayBean share one shape but are
 * separate types, so rendering code must handle each type or copy fields across.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 购物车结算清单
 */
public class ListRpc {
    private List<CartListBean> cartList;
    /**
     * Overall amount for the whole cart, held apart from each entry's needPay; with entries whose
     * needPay amounts are "10.00" and "5.50", nothing here forces this field to read "15.50".
     */
    private TotalNeedPayBean totalNeedPay;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public TotalNeedPayBean getTotalNeedPay() {
        return totalNeedPay;
    }

    public void setTotalNeedPay(TotalNeedPayBean totalNeedPay) {
        this.totalNeedPay = totalNeedPay;
    }

    public static class CartListBean {
        /**
         * An int defaulting to 0, so an entry with no id set cannot be told apart from id 0.
         */
        private int cartId;
        private String goodsName;
        private String productInstruction;
        private String productUrl;
        /**
         * num, day and month are separate ints with no relation enforced; an entry with num 2 and
         * month 3 stores just those values, and nothing in this class combines them with the unit
         * price.
         */
        private int num;
        private int day;
        private int month;
        private DimUnitPriceBean dimUnitPrice;
        private TotalPayBean totalPay;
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

        public DimUnitPriceBean getDimUnitPrice() {
            return dimUnitPrice;
        }

        public void setDimUnitPrice(DimUnitPriceBean dimUnitPrice) {
            this.dimUnitPrice = dimUnitPrice;
        }

        public TotalPayBean getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(TotalPayBean totalPay) {
            this.totalPay = totalPay;
        }

        public NeedPayBean getNeedPay() {
            return needPay;
        }

        public void setNeedPay(NeedPayBean needPay) {
            this.needPay = needPay;
        }

        /**
         * The price is split into three strings; joining currency, amount and suffix in that order
         * gives one label, for example "¥", "100" and "/月" yield "¥100/月".
         */
        public static class DimUnitPriceBean {
            private String currency;
            private String amount;
            private String suffix;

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

        /**
         * Same fields as TotalPayBean but a distinct class; desc is a label stored next to the
         * currency and amount.
         */
        public static class NeedPayBean {
            private String desc;
            private String currency;
            private String amount;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
        }

        public static class TotalPayBean {
            private String desc;
            private String currency;
            private String amount;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
        }
    }

    /**
     * Top-level counterpart of NeedPayBean with the same three strings; amount stays a string, so
     * comparing it with other amounts needs parsing first.
     */
    public static class TotalNeedPayBean {
        private String desc;
        private String currency;
        private String amount;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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
    }
}
