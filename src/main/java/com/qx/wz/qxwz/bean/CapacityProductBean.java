/*
 * Describes one capacity product offered for purchase: ids and a name, a quantity with an upper
 * bound, a unit price, an amount to pay, the selectable buy-time options and a list of offers. The
 * price and option parts are nested static types, while needPay reuses ProductId.NeedPayBean from
 * the same package. Every field is a plain get/set pair with no validation, so any limit between
 * num and numMax is up to the caller.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 服务扩容商品信息
 */
public class CapacityProductBean {
    /**
     * goodsId is a long, so ids beyond int range are kept; keep it long in any code that copies
     * it.
     */
    private long goodsId;
    private String siId;
    private String siName;
    private String siDesc;
    /**
     * num and numMax are independent ints that default to 0 when absent; nothing here clamps num
     * to numMax or to a lower bound.
     */
    private int num;
    private int numMax;
    private String numDesc;
    private DimUnitPriceBean dimUnitPrice;
    /**
     * Typed as ProductId.NeedPayBean, not DetailRpc.NeedPayBean; the two are distinct classes and
     * cannot be assigned to each other.
     */
    private ProductId.NeedPayBean needPay;
    private List<GoodsBuyTimeInfoListBean> goodsBuyTimeInfoList;
    private List<GoodsFavorableListBean> goodsFavorableList;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSiId() {
        return siId;
    }

    public void setSiId(String siId) {
        this.siId = siId;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public String getSiDesc() {
        return siDesc;
    }

    public void setSiDesc(String siDesc) {
        this.siDesc = siDesc;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNumMax() {
        return numMax;
    }

    public void setNumMax(int numMax) {
        this.numMax = numMax;
    }

    public String getNumDesc() {
        return numDesc;
    }

    public void setNumDesc(String numDesc) {
        this.numDesc = numDesc;
    }

    public DimUnitPriceBean getDimUnitPrice() {
        return dimUnitPrice;
    }

    public void setDimUnitPrice(DimUnitPriceBean dimUnitPrice) {
        this.dimUnitPrice = dimUnitPrice;
    }

    public ProductId.NeedPayBean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(ProductId.NeedPayBean needPay) {
        this.needPay = needPay;
    }

    public List<GoodsBuyTimeInfoListBean> getGoodsBuyTimeInfoList() {
        return goodsBuyTimeInfoList;
    }

    public void setGoodsBuyTimeInfoList(List<GoodsBuyTimeInfoListBean> goodsBuyTimeInfoList) {
        this.goodsBuyTimeInfoList = goodsBuyTimeInfoList;
    }

    public List<GoodsFavorableListBean> getGoodsFavorableList() {
        return goodsFavorableList;
    }

    public void setGoodsFavorableList(List<GoodsFavorableListBean> goodsFavorableList) {
        this.goodsFavorableList = goodsFavorableList;
    }

    /**
     * The price is split into three Strings, currency, amount and suffix, so any display text is
     * assembled by the caller and amount is never treated as a number here.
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
     * One buy-time option group; values holds every choice in one String, so "1,3,6".split(",")
     * yields three entries, and a null must be checked before splitting.
     */
    public static class GoodsBuyTimeInfoListBean {
        private String type;
        private String name;
        private String values; // 逗号分隔的可选值

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }

    /**
     * One offer with label, desc and detail texts; each may be null independently of the others.
     */
    public static class GoodsFavorableListBean {
        private String label;
        private String desc;
        private String detail;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
