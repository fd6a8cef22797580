/*
 * Holds one device code string and makes it Parcelable: it writes and reads that single string,
 * and CREATOR rebuilds the object from a Parcel.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanBean implements Parcelable {
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * Null until set; writeString accepts null and readString returns it as null, so a missing
     * code survives the round trip.
     */
    private String deviceCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceCode);
    }

    public ScanBean() {
    }

    protected ScanBean(Parcel in) {
        this.deviceCode = in.readString();
    }

    public static final Creator<ScanBean> CREATOR = new Creator<ScanBean>() {
        @Override
        public ScanBean createFromParcel(Parcel source) {
            return new ScanBean(source);
        }

        @Override
        public ScanBean[] newArray(int size) {
            return new ScanBean[size];
        }
    };
}
