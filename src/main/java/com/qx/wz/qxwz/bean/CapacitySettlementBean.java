/*
 * Describes an order settlement: service identity (siId, siName, siDesc), a tip, the amount due as
 * a PriceBean with per-item payDetail, purchase type and quantities, coupon state, and a list of
 * goods. Each goods entry, an OrderGoodsInfoListBean, carries its own pay-info PriceBeans and
 * name/value GoodsIntroductionBean rows. Nothing here computes totals or ties couponsApplyInfo to
 * couponsApplyInfoList; callers read and set fields directly, and every list getter hands back the
 * stored list object, not a copy.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;
import java.util.List;

public class CapacitySettlementBean {
    /**
     * orderGoodsInfoList : [{"config":"string","dayNum":0,"productId":0,"productName":"string"}]
     * siId : 0
     * siName : string
     * siDesc : string
     * dskNum : 0
     * tip : string
     */


    private long siId;
    private String siName;
    private String siDesc;
    private int dskNum;
    private String tip;
    /**
     * The amount due is a PriceBean object here, whereas BankRpc and BalanceInfoBean carry needPay
     * as a String, so code moving values between these beans must convert.
     */
    private PriceBean needPay;
    private ArrayList<PriceBean> payDetail;
    /**
     * A primitive flag, false until set; it is stored independently of couponsApplyInfo and is not
     * derived from it.
     */
    private boolean selectCoupons;
    /**
     * A plain String rather than an enum, so any value received is accepted as is.
     */
    private String buyType;
    private int buyTotalQuantity;//总资源数量
    private int couponsAvailableCount;//有优惠券的数量
    /**
     * A single CouponsApplyInfo held apart from the list below; the two setters store their values
     * independently, so it need not be an element of that list.
     */
    private CouponsApplyInfo couponsApplyInfo;
    private List<CouponsApplyInfo> couponsApplyInfoList;//可用的优惠券列表
    private ArrayList<OrderGoodsInfoListBean> orderGoodsInfoList;//商品列表

    public int getBuyTotalQuantity() {
        return buyTotalQuantity;
    }

    public void setBuyTotalQuantity(int buyTotalQuantity) {
        this.buyTotalQuantity = buyTotalQuantity;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public int getCouponsAvailableCount() {
        return couponsAvailableCount;
    }

    public void setCouponsAvailableCount(int couponsAvailableCount) {
        this.couponsAvailableCount = couponsAvailableCount;
    }

    public int getDskNum() {
        return dskNum;
    }

    public void setDskNum(int dskNum) {
        this.dskNum = dskNum;
    }


    public PriceBean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(PriceBean needPay) {
        this.needPay = needPay;
    }

    public ArrayList<PriceBean> getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(ArrayList<PriceBean> payDetail) {
        this.payDetail = payDetail;
    }

    public boolean isSelectCoupons() {
        return selectCoupons;
    }

    public void setSelectCoupons(boolean selectCoupons) {
        this.selectCoupons = selectCoupons;
    }

    public String getSiDesc() {
        return siDesc;
    }

    public void setSiDesc(String siDesc) {
        this.siDesc = siDesc;
    }

    public long getSiId() {
        return siId;
    }

    public void setSiId(long siId) {
        this.siId = siId;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


    public ArrayList<OrderGoodsInfoListBean> getOrderGoodsInfoList() {
        return orderGoodsInfoList;
    }

    public void setOrderGoodsInfoList(ArrayList<OrderGoodsInfoListBean> orderGoodsInfoList) {
        this.orderGoodsInfoList = orderGoodsInfoList;
    }

    public List<CouponsApplyInfo> getCouponsApplyInfoList() {
        return couponsApplyInfoList;
    }

    public void setCouponsApplyInfoList(List<CouponsApplyInfo> couponsApplyInfoList) {
        this.couponsApplyInfoList = couponsApplyInfoList;
    }

    public CouponsApplyInfo getCouponsApplyInfo() {
        return couponsApplyInfo;
    }

    public void setCouponsApplyInfo(CouponsApplyInfo couponsApplyInfo) {
        this.couponsApplyInfo = couponsApplyInfo;
    }

    /**
     * One goods line in orderGoodsInfoList; besides the four keys in its sample it also holds
     * goodsId, monthNum, totalQuotaNum, a per-line orderPayInfoList and introduction rows.
     */
    public static class OrderGoodsInfoListBean {
        /**
         * config : string
         * dayNum : 0
         * productId : 0
         * productName : string
         */
        private ArrayList<PriceBean> orderPayInfoList;
        private String config;
        /**
         * dayNum and monthNum are both primitive ints defaulting to 0, so an unset duration cannot
         * be told apart from zero.
         */
        private int dayNum;
        /**
         * goodsId is a long while productId is an int, so the two identifiers are not
         * interchangeable without widening.
         */
        private long goodsId;
        private int monthNum;
        private int productId;
        private String productName;
        private int totalQuotaNum;
        private ArrayList<GoodsIntroductionBean> goodsIntroductionList;//详情列表

        public ArrayList<GoodsIntroductionBean> getGoodsIntroductionList() {
            return goodsIntroductionList;
        }

        public void setGoodsIntroductionList(ArrayList<GoodsIntroductionBean> goodsIntroductionList) {
            this.goodsIntroductionList = goodsIntroductionList;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getTotalQuotaNum() {
            return totalQuotaNum;
        }

        public void setTotalQuotaNum(int totalQuotaNum) {
            this.totalQuotaNum = totalQuotaNum;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean; it is null until set.
         */
        public ArrayList<PriceBean> getOrderPayInfoList() {
            return orderPayInfoList;
        }

        public void setOrderPayInfoList(ArrayList<PriceBean> orderPayInfoList) {
            this.orderPayInfoList = orderPayInfoList;
        }

    }

    /**
     * A name/value pair used as one row of a goods line's goodsIntroductionList; both strings are
     * null until set.
     */
    public static class GoodsIntroductionBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
