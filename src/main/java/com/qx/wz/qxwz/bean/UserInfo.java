/*
 * Carries a name type, a mobile number and an email, and implements Parcelable so the object can
 * travel in an Intent or Bundle. writeToParcel writes the three strings in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the static hook Android uses
 * to rebuild instances.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 找回密码时查到的账号信息，经 ARouter 以 Parcelable 传给验证页
 */
public class UserInfo implements Parcelable {
    private String userNameType; // "phone" 或 "email"
    private String mobile;
    private String email;

    /**
     * The no-arg constructor lets the object be built first and then filled through setters.
     */
    public UserInfo() {
    }

    public String getUserNameType() {
        return userNameType;
    }

    public void setUserNameType(String userNameType) {
        this.userNameType = userNameType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; swapping two writes would put the
        // mobile number into the email field.
        dest.writeString(this.userNameType);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
    }

    protected UserInfo(Parcel in) {
        this.userNameType = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR; renaming it breaks unparceling.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
