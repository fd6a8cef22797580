/*
 * Pairs a discount description with a PriceBean amount, and can be sent between Android components
 * through a Parcel. writeToParcel and the protected Parcel constructor must handle the fields in
 * the same order.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountInfo implements Parcelable {

    private String desc;

    private PriceBean discountPrice;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PriceBean getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(PriceBean discountPrice) {
        this.discountPrice = discountPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        // writeParcelable accepts a null price. A non-null PriceBean is written together with its
        // class name, so it has to be Parcelable itself.
        dest.writeParcelable(this.discountPrice, flags);
    }

    public DiscountInfo() {
    }

    protected DiscountInfo(Parcel in) {
        this.desc = in.readString();
        // Reads in the order writeToParcel wrote: desc first, then the price. The PriceBean class
        // loader is passed so that its class name can be resolved.
        this.discountPrice = in.readParcelable(PriceBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscountInfo> CREATOR = new Parcelable.Creator<DiscountInfo>() {
        @Override
        public DiscountInfo createFromParcel(Parcel source) {
            return new DiscountInfo(source);
        }

        @Override
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };
}
