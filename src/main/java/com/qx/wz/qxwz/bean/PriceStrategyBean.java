/*
 * Holds a goods id, a pricing type and a quantity, all as strings. It implements Parcelable so the
 * three can be sent through a Parcel and rebuilt by CREATOR.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 价格策略bean
 */
public class PriceStrategyBean implements Parcelable {
    private String goodsId;  //商品id
    private String pricingType;  //购买策略
    /**
     * A string here, while PriceStrategy holds quantity as an int, so moving a value between the
     * two needs a conversion.
     */
    private String quantity;   //购买数量

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPricingType() {
        return pricingType;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings in fixed order, which the Parcel constructor reads back in the same order;
        // a null string is written and read back as null.
        dest.writeString(this.goodsId);
        dest.writeString(this.pricingType);
        dest.writeString(this.quantity);
    }

    public PriceStrategyBean() {
    }

    protected PriceStrategyBean(Parcel in) {
        this.goodsId = in.readString();
        this.pricingType = in.readString();
        this.quantity = in.readString();
    }

    public static final Creator<PriceStrategyBean> CREATOR = new Creator<PriceStrategyBean>() {
        @Override
        public PriceStrategyBean createFromParcel(Parcel source) {
            return new PriceStrategyBean(source);
        }

        @Override
        public PriceStrategyBean[] newArray(int size) {
            return new PriceStrategyBean[size];
        }
    };
}
