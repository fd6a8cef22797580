/*
 * Models an order list: the outer object holds OrderListBean rows, and each row carries ids, times
 * as strings, a countdown in seconds, flags for which actions to show, bank transfer details and
 * pay breakdown lines. OrderPayInfoListBean serves both as an entry of orderPayInfoList and as the
 * single needPay line, so both have the same desc, sign, currency and amount fields. Only
 * BankPayInfoBean implements Parcelable, so it is the one piece of a row that can go into a Bundle
 * by itself. Values are stored and returned as given, with no checks or copying.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderQueryListRpc {
    /**
     * Null until set; getOrderList returns the stored list itself.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {
        /**
         * Numeric id, kept apart from orderNo, which is a string; nothing here links the two.
         */
        private long orderId;
        private String orderNo;
        private String orderType;
        private String productNames;
        /**
         * createTime, payTime, cancelTime and payDeadLineTime are stored as text exactly as set;
         * no parsing or time zone handling occurs here.
         */
        private String createTime;
        private String payTime;
        private String cancelTime;
        private String payDeadLineTime;
        /**
         * An int holds at most 2147483647 seconds, and it reads 0 when never set.
         */
        private int remainSeconds; // 剩余支付秒数
        /**
         * showCancel and showPay are separate flags; this class does not stop both being true or
         * both false.
         */
        private boolean showCancel;
        private boolean showPay;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean paymentBatch;
        /**
         * Null when never set; it is the only part of a row that can be parceled.
         */
        private BankPayInfoBean bankPayInfo;
        private List<OrderPayInfoListBean> orderPayInfoList;
        /**
         * Reuses the pay line type for a single amount due, separate from the list of pay lines
         * above.
         */
        private OrderPayInfoListBean needPay;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getProductNames() {
            return productNames;
        }

        public void setProductNames(String productNames) {
            this.productNames = productNames;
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

        public int getRemainSeconds() {
            return remainSeconds;
        }

        public void setRemainSeconds(int remainSeconds) {
            this.remainSeconds = remainSeconds;
        }

        public boolean isShowCancel() {
            return showCancel;
        }

        public void setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
        }

        public boolean isShowPay() {
            return showPay;
        }

        public void setShowPay(boolean showPay) {
            this.showPay = showPay;
        }

        public boolean isPaymentBatch() {
            return paymentBatch;
        }

        public void setPaymentBatch(boolean paymentBatch) {
            this.paymentBatch = paymentBatch;
        }

        public BankPayInfoBean getBankPayInfo() {
            return bankPayInfo;
        }

        public void setBankPayInfo(BankPayInfoBean bankPayInfo) {
            this.bankPayInfo = bankPayInfo;
        }

        public List<OrderPayInfoListBean> getOrderPayInfoList() {
            return orderPayInfoList;
        }

        public void setOrderPayInfoList(List<OrderPayInfoListBean> orderPayInfoList) {
            this.orderPayInfoList = orderPayInfoList;
        }

        public OrderPayInfoListBean getNeedPay() {
            return needPay;
        }

        public void setNeedPay(OrderPayInfoListBean needPay) {
            this.needPay = needPay;
        }

        /**
         * 对公转账信息，经 Bundle 传给汇款弹窗
         */
        public static class BankPayInfoBean implements Parcelable {
            /**
             * The four strings are written and read back in the order remittance, bank, company,
             * account. A new field has to be added at the same position in both writeToParcel and
             * the Parcel constructor.
             */
            private String remittance;
            private String bank;
            private String company;
            private String account;

            /**
             * No-arg constructor leaves all four fields null, to be filled through the setters.
             */
            public BankPayInfoBean() {
            }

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

            @Override
            public int describeContents() {
                // Returns 0 because only strings are written, so the parcel holds no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must match the reads in BankPayInfoBean(Parcel); a mismatch would
                // put, say, the bank name into remittance. The flags argument is not used.
                dest.writeString(this.remittance);
                dest.writeString(this.bank);
                dest.writeString(this.company);
                dest.writeString(this.account);
            }

            protected BankPayInfoBean(Parcel in) {
                // Reads the strings back in the same order that writeToParcel wrote them.
                this.remittance = in.readString();
                this.bank = in.readString();
                this.company = in.readString();
                this.account = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field to rebuild the object from a
             * Parcel, for example when the bean is taken out of a Bundle.
             */
            public static final Creator<BankPayInfoBean> CREATOR = new Creator<BankPayInfoBean>() {
                @Override
                public BankPayInfoBean createFromParcel(Parcel source) {
                    return new BankPayInfoBean(source);
                }

                @Override
                public BankPayInfoBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new BankPayInfoBean[size];
                }
            };
        }

        public static class OrderPayInfoListBean {
            private String desc;
            /**
             * Sign of the line as text; the class applies no arithmetic, so amount keeps whatever
             * form it was set with.
             */
            private String plusMinus;
            private String currency;
            private String amount;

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
        }
    }
}
