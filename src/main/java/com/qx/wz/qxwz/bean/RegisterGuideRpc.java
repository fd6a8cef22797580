/*
 * Holds two registration-success strings, a description and a tip, and makes them Parcelable:
 * writeToParcel writes the description and then the tip, the Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterGuideRpc implements Parcelable {

    private String registSuccessDesc;
    private String registSuccessTip;

    public String getRegistSuccessDesc() {
        return registSuccessDesc;
    }

    public void setRegistSuccessDesc(String registSuccessDesc) {
        this.registSuccessDesc = registSuccessDesc;
    }

    public String getRegistSuccessTip() {
        return registSuccessTip;
    }

    public void setRegistSuccessTip(String registSuccessTip) {
        this.registSuccessTip = registSuccessTip;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; swapping either side would exchange the
        // description and the tip on the receiving end.
        dest.writeString(this.registSuccessDesc);
        dest.writeString(this.registSuccessTip);
    }

    public RegisterGuideRpc() {
    }

    protected RegisterGuideRpc(Parcel in) {
        this.registSuccessDesc = in.readString();
        this.registSuccessTip = in.readString();
    }

    public static final Creator<RegisterGuideRpc> CREATOR = new Creator<RegisterGuideRpc>() {
        @Override
        public RegisterGuideRpc createFromParcel(Parcel source) {
            return new RegisterGuideRpc(source);
        }

        @Override
        public RegisterGuideRpc[] newArray(int size) {
            return new RegisterGuideRpc[size];
        }
    };
}
