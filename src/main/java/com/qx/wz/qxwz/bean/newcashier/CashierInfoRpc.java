/*
 * Mutable tree for cashier text content: a root holding one ContentBean, which holds three lists
 * of text entries. All three entry types extend BaseCmsBean and so carry a channel list and a date
 * list alongside their text; the bank-transfer entries also add a business-type string. Nothing
 * here filters by channel or date: the lists come back exactly as set, possibly null, and choosing
 * the entry that applies is left to the caller.
 */
package com.qx.wz.qxwz.bean.newcashier;

import java.util.List;

/**
 * 收银台文案（CMS 配置，按渠道与日期生效）
 */
public class CashierInfoRpc {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Container for the three text lists; each list is stored by reference and may be null or
     * empty independently of the others.
     */
    public static class ContentBean {
        private List<BankTransferTextBean> bankTransferText;
        private List<OtherPayTextBean> otherPayText;
        private List<PayTipsBean> payTips;

        public List<BankTransferTextBean> getBankTransferText() {
            return bankTransferText;
        }

        public void setBankTransferText(List<BankTransferTextBean> bankTransferText) {
            this.bankTransferText = bankTransferText;
        }

        public List<OtherPayTextBean> getOtherPayText() {
            return otherPayText;
        }

        public void setOtherPayText(List<OtherPayTextBean> otherPayText) {
            this.otherPayText = otherPayText;
        }

        public List<PayTipsBean> getPayTips() {
            return payTips;
        }

        public void setPayTips(List<PayTipsBean> payTips) {
            this.payTips = payTips;
        }

        /**
         * 生效的渠道与日期范围
         */
        public static class BaseCmsBean {
            /**
             * Channels as a list of strings; an entry may list several channels, and matching
             * against the current one happens outside this class.
             */
            private List<String> channel;
            /**
             * Both bounds stay strings, so they must be parsed before comparing with a time, and a
             * list shorter than two elements is not rejected here.
             */
            private List<String> date; // [开始时间, 结束时间]

            public List<String> getChannel() {
                return channel;
            }

            public void setChannel(List<String> channel) {
                this.channel = channel;
            }

            public List<String> getDate() {
                return date;
            }

            public void setDate(List<String> date) {
                this.date = date;
            }
        }

        /**
         * Adds buType to the shared channel and date fields, so each transfer text can be tied to
         * one business type.
         */
        public static class BankTransferTextBean extends BaseCmsBean {
            private String buType;
            private String text;

            public String getBuType() {
                return buType;
            }

            public void setBuType(String buType) {
                this.buType = buType;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Text entry with no fields beyond the shared channel, date and one text string.
         */
        public static class OtherPayTextBean extends BaseCmsBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Same shape as OtherPayTextBean; the two types differ only by which list of ContentBean
         * holds them.
         */
        public static class PayTipsBean extends BaseCmsBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
