/*
 * Holds two strings, auditDesc and auditTip, and implements Parcelable so an instance can be
 * written into an Android Parcel and rebuilt. writeToParcel and the Parcel constructor must agree
 * on field order, and CREATOR is what the framework calls to rebuild instances.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthResultRpc implements Parcelable{

    /**
     * auditDesc : string
     * auditTip : string
     */

    private String auditDesc;
    private String auditTip;

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAuditTip() {
        return auditTip;
    }

    public void setAuditTip(String auditTip) {
        this.auditTip = auditTip;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditDesc);
        dest.writeString(this.auditTip);
    }

    public AuthResultRpc() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, auditDesc then auditTip; swapping either
     * side would silently exchange the two values.
     */
    protected AuthResultRpc(Parcel in) {
        this.auditDesc = in.readString();
        this.auditTip = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the type; newArray only allocates
     * an array of the given size.
     */
    public static final Parcelable.Creator<AuthResultRpc> CREATOR = new Parcelable.Creator<AuthResultRpc>() {
        @Override
        public AuthResultRpc createFromParcel(Parcel source) {
            return new AuthResultRpc(source);
        }

        @Override
        public AuthResultRpc[] newArray(int size) {
            return new AuthResultRpc[size];
        }
    };
}
