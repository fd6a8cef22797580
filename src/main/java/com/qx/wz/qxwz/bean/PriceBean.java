/*
 * Describes one displayed price as separate string parts plus a show flag, and implements
 * Parcelable so it can be passed between Android components. getPriceStr joins the parts into one
 * display string. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR uses that constructor to rebuild instances.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qx.wz.utils.StringUtil;

/**
 * 商品价格bean
 */
public class PriceBean implements Parcelable {
    /**
     * amount : 200.0000
     * desc : 原价
     * plusMinus :
     * currency : ¥
     * suffix : 亩
     */

    private String amount;
    private String desc;
    private String plusMinus;
    private String currency;
    private String suffix;
    //价格展示标记 默认为false展示 true 不展示
    private boolean discountShowFlag;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlusMinus() {
        return plusMinus;
    }

    public void setPlusMinus(String plusMinus) {
        this.plusMinus = plusMinus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isDiscountShowFlag() {
        return discountShowFlag;
    }

    public void setDiscountShowFlag(boolean discountShowFlag) {
        this.discountShowFlag = discountShowFlag;
    }

    /**
     * Concatenates plusMinus, currency, amount and suffix in that order, each first passed through
     * StringUtil.getEmptyFomartStr. desc and discountShowFlag play no part, so hiding the price is
     * left to callers.
     */
    public String getPriceStr(){
        return  StringUtil.getEmptyFomartStr(plusMinus)+StringUtil.getEmptyFomartStr(currency)+StringUtil.getEmptyFomartStr(amount)+StringUtil.getEmptyFomartStr(suffix);
    }

    public PriceBean() {
    }

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings, then the flag as one byte, 1 for true and 0 for false. The Parcel
        // constructor reads in exactly this order, so adding or moving a field means changing
        // both.
        dest.writeString(this.amount);
        dest.writeString(this.desc);
        dest.writeString(this.plusMinus);
        dest.writeString(this.currency);
        dest.writeString(this.suffix);
        dest.writeByte(discountShowFlag ? (byte) 1 : (byte) 0);
    }

    protected PriceBean(Parcel in) {
        this.amount = in.readString();
        this.desc = in.readString();
        this.plusMinus = in.readString();
        this.currency = in.readString();
        this.suffix = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.discountShowFlag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PriceBean> CREATOR = new Parcelable.Creator<PriceBean>() {
        @Override
        public PriceBean createFromParcel(Parcel source) {return new PriceBean(source);}
        @Override
        public PriceBean[] newArray(int size) {return new PriceBean[size];}
    };
}
