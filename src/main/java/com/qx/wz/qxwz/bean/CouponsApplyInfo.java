/*
 * Describes one coupon (ids, code, price and threshold text, currency, validity strings and
 * description) and implements Parcelable so it can move through Android Parcels. The two public
 * transient fields, isShowAll and hasEllipsis, hold per-instance state that writeToParcel skips,
 * so after a Parcel round trip isShowAll is false and hasEllipsis is null.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponsApplyInfo implements Parcelable{
    /**
     * applyInfo : string
     * couponsId : 0
     * couponsNo : string
     * couponsOrderPriceStr : 无门限
     * couponsPrice : 0
     * expirationTimeStr : string
     * currency : CNY
     * mobileDesc : 💰
     * effectiveTimeStr : string
     */

    private String applyInfo;
    private long couponsId;//优惠券Id
    private String couponsNo;//优惠券编码
    private String couponsOrderPriceStr;//无门限
    private String couponsPrice;//优惠券额度
    private String currency;
    private String expirationTimeStr;//过期到期
    private String effectiveTimeStr;
    private String mobileDesc;//💰
    /**
     * A primitive, so it starts as false on any instance built from a Parcel or from the
     * no-argument constructor.
     */
    public transient boolean isShowAll;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and unboxing it while null
     * throws NullPointerException.
     */
    public transient Boolean hasEllipsis;

    public String getCouponsNo() {
        return couponsNo;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public long getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(long couponsId) {
        this.couponsId = couponsId;
    }


    public String getCouponsPrice() {
        return couponsPrice;
    }

    public void setCouponsPrice(String couponsPrice) {
        this.couponsPrice = couponsPrice;
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    public String getExpirationTimeStr() {
        return expirationTimeStr;
    }

    public void setExpirationTimeStr(String expirationTimeStr) {
        this.expirationTimeStr = expirationTimeStr;
    }

    public String getMobileDesc() {
        return mobileDesc;
    }

    public void setMobileDesc(String mobileDesc) {
        this.mobileDesc = mobileDesc;
    }

    public String getEffectiveTimeStr() {
        return effectiveTimeStr;
    }

    public void setEffectiveTimeStr(String effectiveTimeStr) {
        this.effectiveTimeStr = effectiveTimeStr;
    }

    public String getCouponsOrderPriceStr() {
        return couponsOrderPriceStr;
    }

    public void setCouponsOrderPriceStr(String couponsOrderPriceStr) {
        this.couponsOrderPriceStr = couponsOrderPriceStr;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine non-transient fields in declaration order, couponsId with writeLong and the
     * rest with writeString; the Parcel constructor reads the same sequence, and reordering one
     * side alone shifts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applyInfo);
        dest.writeLong(this.couponsId);
        dest.writeString(this.couponsNo);
        dest.writeString(this.couponsOrderPriceStr);
        dest.writeString(this.couponsPrice);
        dest.writeString(this.currency);
        dest.writeString(this.expirationTimeStr);
        dest.writeString(this.effectiveTimeStr);
        dest.writeString(this.mobileDesc);
    }

    public CouponsApplyInfo() {
    }

    /**
     * Mirrors writeToParcel read for read; couponsId must be read with readLong at the second
     * position, or every later string would come from the wrong offset.
     */
    protected CouponsApplyInfo(Parcel in) {
        this.applyInfo = in.readString();
        this.couponsId = in.readLong();
        this.couponsNo = in.readString();
        this.couponsOrderPriceStr = in.readString();
        this.couponsPrice = in.readString();
        this.currency = in.readString();
        this.expirationTimeStr = in.readString();
        this.effectiveTimeStr = in.readString();
        this.mobileDesc = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild the type from a Parcel; createFromParcel
     * delegates to the protected constructor and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CouponsApplyInfo> CREATOR = new Parcelable.Creator<CouponsApplyInfo>() {
        @Override
        public CouponsApplyInfo createFromParcel(Parcel source) {
            return new CouponsApplyInfo(source);
        }

        @Override
        public CouponsApplyInfo[] newArray(int size) {
            return new CouponsApplyInfo[size];
        }
    };
}
