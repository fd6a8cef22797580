/*
 * Holds one page of frozen-balance records plus a total item count. Each DataBean records one
 * movement with a sign string, an amount, a usage type, a time and three reference numbers kept as
 * strings.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 冻结明细分页
 */
public class FrozenDetailBean {
    private List<DataBean> data;
    /**
     * Total across pages, independent of data.size(); 0 until set.
     */
    private int items;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public static class DataBean {
        /**
         * The sign is kept apart from tradeAmount, so a net figure must combine them: records
         * ("+", 80.0) and ("-", 30.0) with the sign applied net to 50.0.
         */
        private String direction; // "+" 冻结，"-" 解冻
        private double tradeAmount;
        private String usageType;
        private String tradeTime;
        private String statementNo;
        /**
         * Besides its own statementNo, a record can point to a source statement and a related
         * business number; all are plain strings and nothing here checks that they exist.
         */
        private String sourceStatementNo;
        private String relatedBizNo;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getUsageType() {
            return usageType;
        }

        public void setUsageType(String usageType) {
            this.usageType = usageType;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getStatementNo() {
            return statementNo;
        }

        public void setStatementNo(String statementNo) {
            this.statementNo = statementNo;
        }

        public String getSourceStatementNo() {
            return sourceStatementNo;
        }

        public void setSourceStatementNo(String sourceStatementNo) {
            this.sourceStatementNo = sourceStatementNo;
        }

        public String getRelatedBizNo() {
            return relatedBizNo;
        }

        public void setRelatedBizNo(String relatedBizNo) {
            this.relatedBizNo = relatedBizNo;
        }
    }
}
