/*
 * Carries a title, a description and a JumpInfo across a Parcel. writeToParcel writes them in that
 * order, and the protected Parcel constructor reads them back in the same order; CREATOR calls
 * that constructor when Android rebuilds the object.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 余额支付提示，经 Bundle 传给 BalanceDialogFragment
 */
public class BalancePayBean implements Parcelable {
    private String title;
    private String desc;
    private JumpInfo jumpInfo;

    /**
     * The empty constructor lets callers build the bean first and then fill it through the
     * setters.
     */
    public BalancePayBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor exactly; swapping
        // title and desc on one side only would swap their values.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    protected BalancePayBean(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        // Passes JumpInfo's class loader so the nested Parcelable can be found on unparcelling; a
        // null jumpInfo written by writeParcelable comes back as null.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<BalancePayBean> CREATOR = new Creator<BalancePayBean>() {
        @Override
        public BalancePayBean createFromParcel(Parcel source) {
            return new BalancePayBean(source);
        }

        @Override
        public BalancePayBean[] newArray(int size) {
            return new BalancePayBean[size];
        }
    };
}
