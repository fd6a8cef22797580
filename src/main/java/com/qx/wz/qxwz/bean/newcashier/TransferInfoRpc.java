/*
 * Carries four transfer strings and implements Parcelable so it can go into a Bundle or Intent
 * extra. writeToParcel writes the fields in a fixed order, the protected Parcel constructor reads
 * them back in that same order, and CREATOR is the hook the Android runtime calls to rebuild
 * instances. Adding a field means updating both methods in step, or every later field reads the
 * wrong value.
 */
package com.qx.wz.qxwz.bean.newcashier;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 汇款信息，经 Bundle 传给汇款信息页
 */
public class TransferInfoRpc implements Parcelable {
    private String payCode; // 汇款识别码
    private String bank;
    private String company;
    private String account;

    /**
     * No-argument constructor for building an instance through the setters before parceling.
     */
    public TransferInfoRpc() {
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is payCode, bank, company, account; writeString accepts null, so unset
        // fields still round-trip as null.
        dest.writeString(this.payCode);
        dest.writeString(this.bank);
        dest.writeString(this.company);
        dest.writeString(this.account);
    }

    /**
     * Must read in exactly the write order, since a Parcel has no field names and a swapped pair
     * would silently trade values.
     */
    protected TransferInfoRpc(Parcel in) {
        this.payCode = in.readString();
        this.bank = in.readString();
        this.company = in.readString();
        this.account = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR field; without it unparceling fails at
     * runtime.
     */
    public static final Creator<TransferInfoRpc> CREATOR = new Creator<TransferInfoRpc>() {
        @Override
        public TransferInfoRpc createFromParcel(Parcel source) {
            return new TransferInfoRpc(source);
        }

        @Override
        public TransferInfoRpc[] newArray(int size) {
            // Returns an empty array of the requested size, used when a typed array is unparceled.
            return new TransferInfoRpc[size];
        }
    };
}
