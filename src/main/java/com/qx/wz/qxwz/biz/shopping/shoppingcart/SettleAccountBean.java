/*
 * Carries one merchant's checkout summary (merchant code, item count, and amount and currency as
 * strings) and makes it Parcelable, so a list of them can travel in a Bundle.
 * SettleAccountDialogFragment reads such a list from its "ACCOUNTLIST" argument. Reading and
 * writing the parcel use the same field order.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结算账户：购物车里一个商户的结算汇总（商品数、待支付金额），供多商户结算时选择
 */
public class SettleAccountBean implements Parcelable {
    private String merchantCode;
    private int count;
    /**
     * This is a String, not a number: the parcel carries it as text and nothing here does
     * arithmetic on it.
     */
    private String amount;
    private String currency;

    public SettleAccountBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (string, int, string,
     * string); changing one order without the other shifts every later value.
     */
    protected SettleAccountBean(Parcel in) {
        merchantCode = in.readString();
        count = in.readInt();
        amount = in.readString();
        currency = in.readString();
    }

    public static final Creator<SettleAccountBean> CREATOR = new Creator<SettleAccountBean>() {
        @Override
        public SettleAccountBean createFromParcel(Parcel in) {
            return new SettleAccountBean(in);
        }

        @Override
        public SettleAccountBean[] newArray(int size) {
            return new SettleAccountBean[size];
        }
    };

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantCode);
        dest.writeInt(count);
        dest.writeString(amount);
        dest.writeString(currency);
    }
}
