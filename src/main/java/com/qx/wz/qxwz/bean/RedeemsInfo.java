/*
 * Carries the details of one redeem entry as strings plus an int count, and makes it Parcelable so
 * it can be passed through Android Parcels. writeToParcel and the Parcel constructor move the ten
 * non-transient fields in one fixed order, and CREATOR builds instances from that data. Two public
 * transient flags sit alongside them and are left out of the parcel.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemsInfo implements Parcelable {

    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR starts with false here,
     * whatever the sender held.
     */
    public transient boolean isShowAll;

    /**
     * A Boolean, so it has a third state, null, until it is set; like isShowAll it is skipped by
     * the parcel code and comes back null after a round trip.
     */
    public transient Boolean hasEllipsis;

    private String applyDesc;
    private String skuAttributes;

    private String expirationTime;
    private String gmtCreate;
    private int num;
    private String productName;
    private String redeemNo;
    private String skuCoverRange;
    private String skuSpecification;
    private String whenLong;

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRedeemNo() {
        return redeemNo;
    }

    public void setRedeemNo(String redeemNo) {
        this.redeemNo = redeemNo;
    }

    public String getSkuCoverRange() {
        return skuCoverRange;
    }

    public void setSkuCoverRange(String skuCoverRange) {
        this.skuCoverRange = skuCoverRange;
    }

    public String getSkuSpecification() {
        return skuSpecification;
    }

    public void setSkuSpecification(String skuSpecification) {
        this.skuSpecification = skuSpecification;
    }

    public String getWhenLong() {
        return whenLong;
    }

    public void setWhenLong(String whenLong) {
        this.whenLong = whenLong;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getSkuAttributes() {
        return skuAttributes;
    }

    public void setSkuAttributes(String skuAttributes) {
        this.skuAttributes = skuAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, because applyDesc and skuAttributes
        // go last. The Parcel constructor reads in exactly this order, so any added or moved field
        // must change both places the same way, or values land in the wrong fields.
        dest.writeString(this.expirationTime);
        dest.writeString(this.gmtCreate);
        dest.writeInt(this.num);
        dest.writeString(this.productName);
        dest.writeString(this.redeemNo);
        dest.writeString(this.skuCoverRange);
        dest.writeString(this.skuSpecification);
        dest.writeString(this.whenLong);
        dest.writeString(this.applyDesc);
        dest.writeString(this.skuAttributes);
    }

    /**
     * Lets instances be built empty and filled through the setters, alongside the Parcel
     * constructor.
     */
    public RedeemsInfo() {
    }

    protected RedeemsInfo(Parcel in) {
        this.expirationTime = in.readString();
        this.gmtCreate = in.readString();
        this.num = in.readInt();
        this.productName = in.readString();
        this.redeemNo = in.readString();
        this.skuCoverRange = in.readString();
        this.skuSpecification = in.readString();
        this.whenLong = in.readString();
        this.applyDesc = in.readString();
        this.skuAttributes = in.readString();
    }

    /**
     * Required by Parcelable; newArray returns an array of nulls of the given size.
     */
    public static final Creator<RedeemsInfo> CREATOR = new Creator<RedeemsInfo>() {
        @Override
        public RedeemsInfo createFromParcel(Parcel source) {
            return new RedeemsInfo(source);
        }

        @Override
        public RedeemsInfo[] newArray(int size) {
            return new RedeemsInfo[size];
        }
    };
}
