/*
 * Holds a goods id, an image URL, a name and a description for one item, and can be sent between
 * Android components as a Parcelable. writeToParcel writes the int id and then the three strings.
 * The protected constructor reads them back by position, since a Parcel stores no field names, and
 * CREATOR calls that constructor when the Parcel is rebuilt.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupGoodsDetailBean implements Parcelable {
    private  int goodsId;//商品id

    private String productImageUrl;//商品头像

    private String goodsName;//商品名称

    private String profile;//商品描述

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order — int, image URL, name, profile — is the wire format; moving, adding or
        // removing a write without the same change in the constructor shifts every later value
        // into the wrong field.
        dest.writeInt(this.goodsId);
        dest.writeString(this.productImageUrl);
        dest.writeString(this.goodsName);
        dest.writeString(this.profile);
    }

    public GroupGoodsDetailBean() {
    }

    protected GroupGoodsDetailBean(Parcel in) {
        // Must mirror writeToParcel exactly; for example, reading a string before the int would
        // consume bytes written for a different field.
        this.goodsId = in.readInt();
        this.productImageUrl = in.readString();
        this.goodsName = in.readString();
        this.profile = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name, so it must stay public, static and named
     * CREATOR for the type to be read back.
     */
    public static final Parcelable.Creator<GroupGoodsDetailBean> CREATOR = new Parcelable.Creator<GroupGoodsDetailBean>() {
        @Override
        public GroupGoodsDetailBean createFromParcel(Parcel source) {
            return new GroupGoodsDetailBean(source);
        }

        @Override
        public GroupGoodsDetailBean[] newArray(int size) {
            return new GroupGoodsDetailBean[size];
        }
    };
}
