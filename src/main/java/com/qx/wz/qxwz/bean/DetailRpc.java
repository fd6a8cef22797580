/*
 * Models one order's detail: header fields such as number, status and times, flags that choose
 * which sections to show, receiver fields, optional bank-transfer and batch-payment info, goods
 * groups with their own price lines, express shipments with trace lines, and order-level price
 * lines. Most nested types are plain holders; PriceBean, used for needPay, freight and the order
 * price list, comes from the same package. Values arrive as Strings or flags, so the class does no
 * arithmetic and checks nothing, and each list or nested object may be null.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 订单详情
 */
public class DetailRpc {
    private String orderNo;
    /**
     * status is the numeric state and statusStr its display text; they are set separately, so
     * nothing keeps them in step.
     */
    private int status;
    private String statusStr;
    /**
     * Every timestamp is a String in whatever format it arrives in, and createTime, payTime,
     * cancelTime and payDeadLineTime may each be null.
     */
    private String createTime;
    private String payTime;
    private String cancelTime;
    private String payDeadLineTime;
    /**
     * A countdown can run from remainSeconds without parsing the deadline text: 125 splits into
     * 125 / 60 = 2 minutes and 125 % 60 = 5 seconds; the value is not decremented here.
     */
    private long remainSeconds;
    /**
     * Each flag defaults to false when absent, so a missing field reads as off; nothing ties
     * showExpress to expressList being non-empty or paymentBatch to batchPayInfo being set.
     */
    private boolean showPay;
    private boolean showExpress;
    private boolean haveHardware;
    private boolean paymentBatch;
    /**
     * The receiver fields are held flat here, while ConsigneeBeen carries the same three names as
     * a separate type.
     */
    private String consignee;
    private String consigneeMobile;
    private String address;
    /**
     * bankPayInfo and batchPayInfo are both optional objects; either may be null, so check before
     * reading their fields.
     */
    private BankPayInfo bankPayInfo;
    private BatchPayInfo batchPayInfo;
    /**
     * Each entry here groups goods with their own price lines, while orderPayInfoList below holds
     * the order-wide price lines as PriceBean.
     */
    private List<OrderGoodsInfoListBean> orderGoodsInfoList;
    /**
     * Each ExpressInfo carries a company, a tracking number and its own trace lines.
     */
    private List<ExpressInfo> expressList;
    private List<PriceBean> orderPayInfoList;
    /**
     * needPay and freightPayAmount use PriceBean, while BatchPayInfo.cumulativePay uses the nested
     * NeedPayBean; the two price shapes are different classes and cannot be assigned to each
     * other.
     */
    private PriceBean needPay;
    private PriceBean freightPayAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getPayDeadLineTime() {
        return payDeadLineTime;
    }

    public void setPayDeadLineTime(String payDeadLineTime) {
        this.payDeadLineTime = payDeadLineTime;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public boolean isShowPay() {
        return showPay;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    public boolean isShowExpress() {
        return showExpress;
    }

    public void setShowExpress(boolean showExpress) {
        this.showExpress = showExpress;
    }

    public boolean isHaveHardware() {
        return haveHardware;
    }

    public void setHaveHardware(boolean haveHardware) {
        this.haveHardware = haveHardware;
    }

    public boolean isPaymentBatch() {
        return paymentBatch;
    }

    public void setPaymentBatch(boolean paymentBatch) {
        this.paymentBatch = paymentBatch;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BankPayInfo getBankPayInfo() {
        return bankPayInfo;
    }

    public void setBankPayInfo(BankPayInfo bankPayInfo) {
        this.bankPayInfo = bankPayInfo;
    }

    public BatchPayInfo getBatchPayInfo() {
        return batchPayInfo;
    }

    public void setBatchPayInfo(BatchPayInfo batchPayInfo) {
        this.batchPayInfo = batchPayInfo;
    }

    public List<OrderGoodsInfoListBean> getOrderGoodsInfoList() {
        return orderGoodsInfoList;
    }

    public void setOrderGoodsInfoList(List<OrderGoodsInfoListBean> orderGoodsInfoList) {
        this.orderGoodsInfoList = orderGoodsInfoList;
    }

    public List<ExpressInfo> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressInfo> expressList) {
        this.expressList = expressList;
    }

    public List<PriceBean> getOrderPayInfoList() {
        return orderPayInfoList;
    }

    public void setOrderPayInfoList(List<PriceBean> orderPayInfoList) {
        this.orderPayInfoList = orderPayInfoList;
    }

    public PriceBean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(PriceBean needPay) {
        this.needPay = needPay;
    }

    public PriceBean getFreightPayAmount() {
        return freightPayAmount;
    }

    public void setFreightPayAmount(PriceBean freightPayAmount) {
        this.freightPayAmount = freightPayAmount;
    }

    /**
     * Bank transfer details held as four Strings, remittance, bank, company and account, kept
     * exactly as given with no masking or format checks.
     */
    public static class BankPayInfo {
        private String remittance;
        private String bank;
        private String company;
        private String account;

        public String getRemittance() {
            return remittance;
        }

        public void setRemittance(String remittance) {
            this.remittance = remittance;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * 分批支付
     */
    public static class BatchPayInfo {
        /**
         * cumulativePay is the nested NeedPayBean, not a PriceBean, so code rendering it uses the
         * NeedPayBean getters.
         */
        private NeedPayBean cumulativePay;
        /**
         * One PayRecordInfo per recorded payment; a null or empty list means no records are held.
         */
        private List<PayRecordInfo> payRecordInfoList;

        public NeedPayBean getCumulativePay() {
            return cumulativePay;
        }

        public void setCumulativePay(NeedPayBean cumulativePay) {
            this.cumulativePay = cumulativePay;
        }

        public List<PayRecordInfo> getPayRecordInfoList() {
            return payRecordInfoList;
        }

        public void setPayRecordInfoList(List<PayRecordInfo> payRecordInfoList) {
            this.payRecordInfoList = payRecordInfoList;
        }

        /**
         * pay, payTime and payType are all Strings; cumulativePay is stored separately and not
         * computed from these records, so the two can disagree.
         */
        public static class PayRecordInfo {
            private String pay;
            private String payTime;
            private String payType;

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }
    }

    /**
     * One goods line with name, config text and goodsUrl; it is the element type of
     * OrderGoodsInfoListBean.orderGoodsInfoList, and ExpressInfo does not refer to it.
     */
    public static class ExpressGoodsInfo {
        private String name;
        private String config;
        private String goodsUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }
    }

    /**
     * company and expressNo identify one shipment; tracesList keeps its TracesInfo entries in the
     * order received, with no sorting here.
     */
    public static class ExpressInfo {
        private String company;
        private String expressNo;
        private List<TracesInfo> tracesList;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<TracesInfo> getTracesList() {
            return tracesList;
        }

        public void setTracesList(List<TracesInfo> tracesList) {
            this.tracesList = tracesList;
        }

        /**
         * A trace line holds only its context text and has no time field of its own.
         */
        public static class TracesInfo {
            private String context;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }

    /**
     * A price with amount, currency, desc and plusMinus, all Strings; unlike the price-line types
     * below it has no suffix, and plusMinus is kept as a String, so no signed arithmetic happens
     * here.
     */
    public static class NeedPayBean {
        private String amount;
        private String currency;
        private String desc;
        private String plusMinus;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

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
    }

    /**
     * One goods group: a productUrl, its goods lines and its own price lines; the inner
     * orderGoodsInfoList shares a name with the outer field but holds ExpressGoodsInfo elements.
     */
    public static class OrderGoodsInfoListBean {
        private String productUrl;
        private List<ExpressGoodsInfo> orderGoodsInfoList;
        private List<OrderPayInfoListBeanX> orderPayInfoList;

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public List<ExpressGoodsInfo> getOrderGoodsInfoList() {
            return orderGoodsInfoList;
        }

        public void setOrderGoodsInfoList(List<ExpressGoodsInfo> orderGoodsInfoList) {
            this.orderGoodsInfoList = orderGoodsInfoList;
        }

        public List<OrderPayInfoListBeanX> getOrderPayInfoList() {
            return orderPayInfoList;
        }

        public void setOrderPayInfoList(List<OrderPayInfoListBeanX> orderPayInfoList) {
            this.orderPayInfoList = orderPayInfoList;
        }

        /**
         * A price line with amount, currency, desc, plusMinus and suffix; it has the same fields
         * as the top-level OrderPayInfoListBean but is a separate class, so one cannot stand in
         * for the other.
         */
        public static class OrderPayInfoListBeanX {
            private String amount;
            private String currency;
            private String desc;
            private String plusMinus;
            private String suffix;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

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

            public String getSuffix() {
                return suffix;
            }

            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }
        }
    }

    public static class OrderPayInfoListBean {
        private String amount;
        private String currency;
        private String desc;
        private String plusMinus;
        private String suffix;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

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

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }
    }
}
