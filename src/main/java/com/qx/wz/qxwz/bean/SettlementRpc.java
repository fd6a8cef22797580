/*
 * Carries checkout data (merchant code, coupon choice and counts, amount due, address, the goods
 * being bought and a price breakdown) and passes it between Android components as a Parcelable. A
 * Parcel is read back by position, so writeToParcel and the Parcel constructor must handle fields
 * in the same order and with matching types. That order is not the declaration order. The nested
 * OrderGoodsInfoListBean follows the same rule for its own fields and travels inside
 * orderGoodsInfoList. The CREATOR fields are what the framework calls to rebuild instances.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SettlementRpc implements Parcelable {

    private String merchantCode;
    private int couponsAvailableCount;
    private boolean selectCoupons;
    private PriceBean needPay;
    private AddressListBean address;
    private CouponsApplyInfo couponsApplyInfo;
    /**
     * Set as given by the setter; after unparcelling it is always a freshly created ArrayList.
     */
    private List<SettlementRpc.OrderGoodsInfoListBean> orderGoodsInfoList;
    private List<CouponsApplyInfo> couponsApplyInfoList;
    private List<PriceBean> payDetail;
    private String payTip;
    private boolean needAddress;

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

    public List<CouponsApplyInfo> getCouponsApplyInfoList() {
        return couponsApplyInfoList;
    }

    public void setCouponsApplyInfoList(List<CouponsApplyInfo> couponsApplyInfoList) {
        this.couponsApplyInfoList = couponsApplyInfoList;
    }

    public List<PriceBean> getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(List<PriceBean> payDetail) {
        this.payDetail = payDetail;
    }

    public CouponsApplyInfo getCouponsApplyInfo() {
        return couponsApplyInfo;
    }

    public void setCouponsApplyInfo(CouponsApplyInfo couponsApplyInfo) {
        this.couponsApplyInfo = couponsApplyInfo;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public boolean isSelectCoupons() {
        return selectCoupons;
    }

    public void setSelectCoupons(boolean selectCoupons) {
        this.selectCoupons = selectCoupons;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is merchantCode, the two flags, address, couponsApplyInfo, couponsAvailableCount,
        // needPay, the three lists, then payTip; a field added on only one side shifts every later
        // read.
        dest.writeString(this.merchantCode);
        // Each boolean goes out as one byte, 1 or 0; the reader maps any non-zero byte to true.
        dest.writeByte(this.selectCoupons ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needAddress ? (byte) 1 : (byte) 0);
        // writeParcelable records the object's class, which the reader resolves with the class
        // loader it is given; a null object is read back as null.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.couponsApplyInfo, flags);
        dest.writeInt(this.couponsAvailableCount);
        dest.writeParcelable(this.needPay, flags);
        // writeList tags each element with its type, so the reader needs only a class loader, not
        // a CREATOR.
        dest.writeList(this.orderGoodsInfoList);
        dest.writeList(this.couponsApplyInfoList);
        dest.writeList(this.payDetail);
        dest.writeString(this.payTip);
    }

    public SettlementRpc() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected SettlementRpc(Parcel in) {
        this.merchantCode = in.readString();
        this.selectCoupons = in.readByte() != 0;
        this.needAddress = in.readByte() != 0;
        this.address = in.readParcelable(AddressListBean.class.getClassLoader());
        this.couponsApplyInfo = in.readParcelable(CouponsApplyInfo.class.getClassLoader());
        this.couponsAvailableCount = in.readInt();
        this.needPay = in.readParcelable(PriceBean.class.getClassLoader());
        // A new ArrayList is created before each readList because readList adds into the list it
        // receives; the three list fields are therefore never null after this constructor.
        this.orderGoodsInfoList = new ArrayList<>();
        in.readList(this.orderGoodsInfoList, OrderGoodsInfoListBean.class.getClassLoader());
        this.couponsApplyInfoList = new ArrayList<>();
        in.readList(this.couponsApplyInfoList, CouponsApplyInfo.class.getClassLoader());
        this.payDetail = new ArrayList<>();
        in.readList(this.payDetail, PriceBean.class.getClassLoader());
        this.payTip = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild a SettlementRpc from a Parcel, and newArray
     * when it needs a typed array of them.
     */
    public static final Parcelable.Creator<SettlementRpc> CREATOR = new Parcelable.Creator<SettlementRpc>() {
        @Override
        public SettlementRpc createFromParcel(Parcel source) {
            return new SettlementRpc(source);
        }

        @Override
        public SettlementRpc[] newArray(int size) {
            return new SettlementRpc[size];
        }
    };

    /**
     * One line of goods in the order, with quantities, prices and optional group details; it is
     * Parcelable so it can be carried in orderGoodsInfoList.
     */
    public static class OrderGoodsInfoListBean implements Parcelable {
        private int goodsId;
        private int productId;
        private String productName;
        private String profile;
        private int totalQuotaNum;
        private int monthNum;
        private int dayNum;
        private List<PriceBean> orderPayInfoList;
        private String productImageUrl;
        private PriceBean dimUnitPrice;
        private List<GroupGoodsDetailBean> groupGoodsDetailList;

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

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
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

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public PriceBean getDimUnitPrice() {
            return dimUnitPrice;
        }

        public void setDimUnitPrice(PriceBean dimUnitPrice) {
            this.dimUnitPrice = dimUnitPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is goodsId, productId, productName, profile, productImageUrl, the three ints,
            // orderPayInfoList, dimUnitPrice, groupGoodsDetailList; productImageUrl sits before
            // totalQuotaNum, unlike the declaration order, and the constructor must keep that
            // position.
            dest.writeInt(this.goodsId);
            dest.writeInt(this.productId);
            dest.writeString(this.productName);
            dest.writeString(this.profile);
            dest.writeString(this.productImageUrl);
            dest.writeInt(this.totalQuotaNum);
            dest.writeInt(this.monthNum);
            dest.writeInt(this.dayNum);
            // writeTypedList writes no class names, so the reader must use the exact element
            // type's CREATOR.
            dest.writeTypedList(this.orderPayInfoList);
            dest.writeParcelable(this.dimUnitPrice, flags);
            dest.writeTypedList(this.groupGoodsDetailList);
        }

        public OrderGoodsInfoListBean() {
        }

        protected OrderGoodsInfoListBean(Parcel in) {
            this.goodsId = in.readInt();
            this.productId = in.readInt();
            this.productName = in.readString();
            this.profile = in.readString();
            this.productImageUrl = in.readString();
            this.totalQuotaNum = in.readInt();
            this.monthNum = in.readInt();
            this.dayNum = in.readInt();
            // createTypedArrayList builds a new list with PriceBean.CREATOR, or returns null when
            // null was written, so unlike the outer lists this one can be null after unparcelling.
            this.orderPayInfoList = in.createTypedArrayList(PriceBean.CREATOR);
            this.dimUnitPrice = in.readParcelable(PriceBean.class.getClassLoader());
            this.groupGoodsDetailList = in.createTypedArrayList(GroupGoodsDetailBean.CREATOR);
        }

        public List<GroupGoodsDetailBean> getGroupGoodsDetailList() {
            return groupGoodsDetailList;
        }

        public void setGroupGoodsDetailList(List<GroupGoodsDetailBean> groupGoodsDetailList) {
            this.groupGoodsDetailList = groupGoodsDetailList;
        }

        public static final Parcelable.Creator<OrderGoodsInfoListBean> CREATOR = new Parcelable.Creator<OrderGoodsInfoListBean>() {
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
}
