/*
 * Carries renew-order data (quantities, buy type, coupons, price beans, order goods, redeem codes,
 * siId and dskNames) and makes it Parcelable. writeToParcel writes twelve values in one fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * used to rebuild an instance from a Parcel. The nested OrderGoodsInfoListBean, which in turn
 * holds GoodsIntroductionBean items, is parcelled the same way, with each level keeping its own
 * write and read order in step.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RenewRpc implements Parcelable {

    private int buyTotalQuantity;
    private String buyType;
    /**
     * A single CouponsApplyInfo held beside the list below; the two are parcelled independently,
     * so nothing here ties this one to an element of the list.
     */
    private CouponsApplyInfo couponsApplyInfo;
    private List<CouponsApplyInfo> couponsApplyInfoList;
    /**
     * Held separately from couponsApplyInfoList, so it need not match that list's size.
     */
    private int couponsAvailableCount;
    private PriceBean needPay;
    private List<OrderGoodsInfoListBean> orderGoodsInfoList;
    private List<PriceBean> payDetail;
    private RedeemsInfo redeemCodeInfo;
    private List<RedeemsInfo> redeemCodeInfoList;
    /** The renewed service and its accounts (comma separated); set by the order screen, read by the redeem check. */
    private long siId;
    private String dskNames;

    public long getSiId() {
        return siId;
    }

    public void setSiId(long siId) {
        this.siId = siId;
    }

    public String getDskNames() {
        return dskNames;
    }

    public void setDskNames(String dskNames) {
        this.dskNames = dskNames;
    }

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

    public CouponsApplyInfo getCouponsApplyInfo() {
        return couponsApplyInfo;
    }

    public void setCouponsApplyInfo(CouponsApplyInfo couponsApplyInfo) {
        this.couponsApplyInfo = couponsApplyInfo;
    }

    public List<CouponsApplyInfo> getCouponsApplyInfoList() {
        return couponsApplyInfoList;
    }

    public void setCouponsApplyInfoList(List<CouponsApplyInfo> couponsApplyInfoList) {
        this.couponsApplyInfoList = couponsApplyInfoList;
    }

    public int getCouponsAvailableCount() {
        return couponsAvailableCount;
    }

    public void setCouponsAvailableCount(int couponsAvailableCount) {
        this.couponsAvailableCount = couponsAvailableCount;
    }

    public PriceBean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(PriceBean needPay) {
        this.needPay = needPay;
    }

    public List<OrderGoodsInfoListBean> getOrderGoodsInfoList() {
        return orderGoodsInfoList;
    }

    public void setOrderGoodsInfoList(List<OrderGoodsInfoListBean> orderGoodsInfoList) {
        this.orderGoodsInfoList = orderGoodsInfoList;
    }

    public List<PriceBean> getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(List<PriceBean> payDetail) {
        this.payDetail = payDetail;
    }

    /**
     * The getter and setter are named RedeemInfo while the field is redeemCodeInfo, so a rename
     * must look for both spellings.
     */
    public RedeemsInfo getRedeemInfo() {
        return redeemCodeInfo;
    }

    public void setRedeemInfo(RedeemsInfo redeemCodeInfo) {
        this.redeemCodeInfo = redeemCodeInfo;
    }

    public List<RedeemsInfo> getRedeemInfoList() {
        return redeemCodeInfoList;
    }

    public void setRedeemInfoList(List<RedeemsInfo> redeemCodeInfoList) {
        this.redeemCodeInfoList = redeemCodeInfoList;
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor.
        // Inserting, removing or reordering on one side only shifts every later value; for
        // example, swapping siId and dskNames would read a long from string data.
        dest.writeInt(this.buyTotalQuantity);
        dest.writeString(this.buyType);
        // writeParcelable records the class name before the data, so the reader needs a class
        // loader that can find CouponsApplyInfo; a null field is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.couponsApplyInfo, flags);
        // writeList writes each element through writeValue with a type tag, so the elements must
        // be types Parcel can write, such as Parcelable; a null list is written as a count of -1.
        dest.writeList(this.couponsApplyInfoList);
        dest.writeInt(this.couponsAvailableCount);
        dest.writeParcelable(this.needPay, flags);
        dest.writeList(this.orderGoodsInfoList);
        // Unlike the other lists, payDetail uses writeTypedList, which writes no class name per
        // element, so it must be read back with PriceBean.CREATOR.
        dest.writeTypedList(this.payDetail);
        dest.writeParcelable(this.redeemCodeInfo, flags);
        dest.writeList(this.redeemCodeInfoList);
        dest.writeLong(this.siId);
        dest.writeString(this.dskNames);
    }

    public RenewRpc() {
    }

    protected RenewRpc(Parcel in) {
        this.buyTotalQuantity = in.readInt();
        this.buyType = in.readString();
        this.couponsApplyInfo = in.readParcelable(CouponsApplyInfo.class.getClassLoader());
        // The list is created before readList fills it, so it is never null after unparcelling: a
        // list written as null (count -1) comes back empty.
        this.couponsApplyInfoList = new ArrayList<CouponsApplyInfo>();
        in.readList(this.couponsApplyInfoList, CouponsApplyInfo.class.getClassLoader());
        this.couponsAvailableCount = in.readInt();
        this.needPay = in.readParcelable(PriceBean.class.getClassLoader());
        this.orderGoodsInfoList = new ArrayList<OrderGoodsInfoListBean>();
        in.readList(this.orderGoodsInfoList, OrderGoodsInfoListBean.class.getClassLoader());
        // createTypedArrayList returns null when the written count was -1, so payDetail, unlike
        // the readList fields, can still be null after unparcelling.
        this.payDetail = in.createTypedArrayList(PriceBean.CREATOR);
        this.redeemCodeInfo = in.readParcelable(RedeemsInfo.class.getClassLoader());
        this.redeemCodeInfoList = new ArrayList<RedeemsInfo>();
        in.readList(this.redeemCodeInfoList, RedeemsInfo.class.getClassLoader());
        this.siId = in.readLong();
        this.dskNames = in.readString();
    }

    /**
     * Called when a RenewRpc is read back from a Parcel; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<RenewRpc> CREATOR = new Creator<RenewRpc>() {
        @Override
        public RenewRpc createFromParcel(Parcel source) {
            return new RenewRpc(source);
        }

        @Override
        public RenewRpc[] newArray(int size) {
            return new RenewRpc[size];
        }
    };

    /**
     * One goods line of the order. RenewRpc stores these through writeList, so each element's
     * class name is written with it and resolved through the class loader passed in RenewRpc's
     * Parcel constructor.
     */
    public static class OrderGoodsInfoListBean implements Parcelable {

        private int goodsId;
        private int productId;
        private String productName;
        private String config;
        private int totalQuotaNum;
        private int monthNum;
        private int dayNum;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list stays
         * null after unparcelling and an empty list stays empty.
         */
        private List<PriceBean> orderPayInfoList;

        public ArrayList<GoodsIntroductionBean> getGoodsIntroductionList() {
            return goodsIntroductionList;
        }

        public void setGoodsIntroductionList(ArrayList<GoodsIntroductionBean> goodsIntroductionList) {
            this.goodsIntroductionList = goodsIntroductionList;
        }

        /**
         * Declared as ArrayList rather than List, which matches the ArrayList that
         * createTypedArrayList returns when the field is read back.
         */
        private ArrayList<GoodsIntroductionBean> goodsIntroductionList;

            public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public int getTotalQuotaNum() {
            return totalQuotaNum;
        }

        public void setTotalQuotaNum(int totalQuotaNum) {
            this.totalQuotaNum = totalQuotaNum;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public List<PriceBean> getOrderPayInfoList() {
            return orderPayInfoList;
        }

        public void setOrderPayInfoList(List<PriceBean> orderPayInfoList) {
            this.orderPayInfoList = orderPayInfoList;
        }

        public OrderGoodsInfoListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor below: seven int and string values,
            // then orderPayInfoList, then goodsIntroductionList.
            dest.writeInt(this.goodsId);
            dest.writeInt(this.productId);
            dest.writeString(this.productName);
            dest.writeString(this.config);
            dest.writeInt(this.totalQuotaNum);
            dest.writeInt(this.monthNum);
            dest.writeInt(this.dayNum);
            dest.writeTypedList(this.orderPayInfoList);
            dest.writeTypedList(this.goodsIntroductionList);
        }

        protected OrderGoodsInfoListBean(Parcel in) {
            this.goodsId = in.readInt();
            this.productId = in.readInt();
            this.productName = in.readString();
            this.config = in.readString();
            this.totalQuotaNum = in.readInt();
            this.monthNum = in.readInt();
            this.dayNum = in.readInt();
            this.orderPayInfoList = in.createTypedArrayList(PriceBean.CREATOR);
            this.goodsIntroductionList = in.createTypedArrayList(GoodsIntroductionBean.CREATOR);
        }

        public static final Creator<OrderGoodsInfoListBean> CREATOR = new Creator<OrderGoodsInfoListBean>() {
            @Override
            public OrderGoodsInfoListBean createFromParcel(Parcel source) {
                return new OrderGoodsInfoListBean(source);
            }

            @Override
            public OrderGoodsInfoListBean[] newArray(int size) {
                return new OrderGoodsInfoListBean[size];
            }
        };
    }

    /**
     * A name and value pair. value is declared after CREATOR, but it is still written second,
     * after name, and read back in that order.
     */
    public static class GoodsIntroductionBean implements Parcelable{
        private String name;

        /**
         * Writes name and then value; the Parcel constructor must read them in the same order, or
         * the two strings swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        public GoodsIntroductionBean() {
        }

        protected GoodsIntroductionBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }

        public static final Creator<GoodsIntroductionBean> CREATOR = new Creator<GoodsIntroductionBean>() {

            @Override
            public GoodsIntroductionBean createFromParcel(Parcel source) {
                return new GoodsIntroductionBean(source);
            }

            @Override
            public GoodsIntroductionBean[] newArray(int size) {
                return new GoodsIntroductionBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }


    }
}
