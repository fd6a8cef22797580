/*
 * Holds one purchase option (a pricing type string, an int quantity, a unit and a default marker)
 * and implements Parcelable so it can move between Android components. writeToParcel and the
 * protected Parcel constructor pair up field for field, and CREATOR hands the constructor to the
 * framework. The quantity here is an int, unlike the string quantity in PriceStrategyBean.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 价格策略
 */

public class PriceStrategy implements Parcelable {
    /**
     * pricingType : price$time$yearly
     * quantity : 2
     * unit : 年
     */

    private String pricingType;
    private int quantity;
    private String unit;
    private boolean defaultValue;

    public String getPricingType() {
        return pricingType;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, byte, and the constructor below reads the same
        // sequence. Any change must be made in both places, or later fields are read from the
        // wrong positions.
        dest.writeString(this.pricingType);
        dest.writeInt(this.quantity);
        dest.writeString(this.unit);
        dest.writeByte(this.defaultValue ? (byte) 1 : (byte) 0);
    }

    public PriceStrategy() {
    }

    protected PriceStrategy(Parcel in) {
        this.pricingType = in.readString();
        this.quantity = in.readInt();
        this.unit = in.readString();
        // The one-byte flag comes back true for any nonzero value; an object never given a value
        // for it arrives as false.
        this.defaultValue = in.readByte() != 0;
    }

    public static final Creator<PriceStrategy> CREATOR = new Creator<PriceStrategy>() {
        @Override
        public PriceStrategy createFromParcel(Parcel source) {
            return new PriceStrategy(source);
        }

        @Override
        public PriceStrategy[] newArray(int size) {
            return new PriceStrategy[size];
        }
    };
}
