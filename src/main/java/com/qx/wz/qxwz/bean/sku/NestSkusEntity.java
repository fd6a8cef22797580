/*
 * Holds one SKU node (product code, goods code and a default flag) plus a list of child nodes of
 * the same type, and moves the whole tree through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. CREATOR is what the framework uses to rebuild each
 * node, including every child in the nested list.
 */
package com.qx.wz.qxwz.bean.sku;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NestSkusEntity implements Parcelable {
    private ArrayList<NestSkusEntity> nestSkus;
    private String productCode;
    private boolean defaultValue;
    private String goodsCode;

    public void setNestSkus(ArrayList<NestSkusEntity> nestSkus) {
        this.nestSkus = nestSkus;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public ArrayList<NestSkusEntity> getNestSkus() {
        return nestSkus;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public NestSkusEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The child list is written recursively, each child through its own writeToParcel; a null
        // list is read back as null.
        dest.writeTypedList(this.nestSkus);
        dest.writeString(this.productCode);
        // The boolean is stored as one byte, 1 for true and 0 for false; reading back treats any
        // non-zero byte as true.
        dest.writeByte(this.defaultValue ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsCode);
    }

    protected NestSkusEntity(Parcel in) {
        // Fields are read in exactly the order writeToParcel wrote them, with CREATOR rebuilding
        // each child node.
        this.nestSkus = in.createTypedArrayList(NestSkusEntity.CREATOR);
        this.productCode = in.readString();
        this.defaultValue = in.readByte() != 0;
        this.goodsCode = in.readString();
    }

    public static final Parcelable.Creator<NestSkusEntity> CREATOR = new Parcelable.Creator<NestSkusEntity>() {
        @Override
        public NestSkusEntity createFromParcel(Parcel source) {
            return new NestSkusEntity(source);
        }

        @Override
        public NestSkusEntity[] newArray(int size) {
            return new NestSkusEntity[size];
        }
    };
}
